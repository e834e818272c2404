/*
 * Drives element-by-element PER reading and writing of a type that holds a list of elements.
 * setType must be called first, because every other method except reset dereferences the stored
 * type. read asks the reader to decode count elements, and write hands the writer each absolute
 * index offset + i. length and available come from the size of the type's element list.
 */
package com.quavavo.asn1RT.type.encoding;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.type.Asn1ConstructedOfType;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;

public class PerConstructedOf extends PerTypeBase {
    private Asn1ConstructedOfType constructedType;

    @Override
    public void reset() {
        this.constructedType = null;
    }

    @Override
    public void read(int offset00, int count, Asn1TypePerReader reader) throws Asn1Exception {
        for (int i = 0; i < count; i++) {
            // offset is not passed on, so where each decoded element goes is up to the reader.
            reader.__decodeConstructedOfTypeElement(this.constructedType);
        }
    }

    @Override
    public void write(int offset00, int count, Asn1TypePerWriter writer) throws Asn1Exception {
        for (int i = 0; i < count; i++) {
            writer.__encodeConstructedOfTypeElement(this.constructedType, offset00 + i);
        }
    }

    @Override
    public int available(int offset) {
        // E.g. five elements and offset 2 leave 3.
        return this.constructedType.getAsn1TypeList().size() - offset;
    }

    public void setType(Asn1ConstructedOfType type) {
        this.constructedType = type;
    }

    @Override
    public int length() {
        return this.constructedType.getAsn1TypeList().size();
    }
}
