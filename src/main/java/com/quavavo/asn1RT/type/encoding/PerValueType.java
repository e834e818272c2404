/*
 * Adds raw bit-stream readBits and writeBits to the PER contract. read and write are implemented
 * by passing this object, its offset and its length to the reader's __read or the writer's
 * __write. Subclasses then supply readBits, writeBits and the remaining base methods.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.io.BitReader;
import com.quavavo.asn1RT.io.BitWriter;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;

public abstract class PerValueType extends PerTypeBase {

    public abstract void readBits(int offset, int length, BitReader bitReader) throws Asn1Exception;

    public abstract void writeBits(int offset, int length, BitWriter bitWriter) throws Asn1Exception;

    @Override
    public void read(int offset, int length, Asn1TypePerReader asn1TypePerReader) throws Asn1Exception {
        asn1TypePerReader.__read(this, offset, length);
    }

    @Override
    public void write(int offset, int length, Asn1TypePerWriter asn1TypePerWriter) throws Asn1Exception {
        asn1TypePerWriter.__write(this, offset, length);
    }
}
