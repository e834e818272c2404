/*
 * Defines the contract for PER encoders: read and write handle a slice given by offset and length,
 * available gives what remains after an offset, length gives the total, and reset clears state for
 * reuse.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;

public abstract class PerTypeBase {
    public abstract int available(int i);

    public abstract void read(int offset, int length, Asn1TypePerReader asn1TypePerReader) throws Asn1Exception;

    protected abstract void reset();

    public abstract void write(int offset, int length, Asn1TypePerWriter asn1TypePerWriter) throws Asn1Exception;

    public abstract int length();
}
