/*
 * Represents an ASN.1 SEQUENCE value under universal tag 16, the tag SEQUENCE OF also uses; XER
 * tag and type name tell the two apart. BER encoding is delegated to the writer with either the
 * universal tag or a tag supplied by the caller. Value copying and equality go through
 * Asn1ConstructedType.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1SequenceType extends Asn1ConstructedType {
    public Asn1SequenceType() {
        __initialize();
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 16;
    }

    @Override
    protected String __getXerTag() {
        return "SEQUENCE";
    }

    @Override
    protected boolean __isOrdered() {
        return true;
    }

    @Override
    protected void __setTypeValue(Asn1Type typeValue) {
        // A null source clears through to the base. A non-SEQUENCE source returns early and the
        // existing value is kept.
        Asn1SequenceType sequenceType = null;
        if(typeValue == null) {
            sequenceType = null;
        } else if( typeValue instanceof Asn1SequenceType) {
            sequenceType = (Asn1SequenceType)typeValue;
        } else {
            return;
        }
        __setConstructedTypeValue(sequenceType);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        // The indefinite-length flag is forwarded to the writer, so a value with that flag set is
        // written in that form.
        writer.__encodeSequenceType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeSequenceType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if(obj instanceof Asn1SequenceType) {
            Asn1SequenceType sequenceType = (Asn1SequenceType)obj;
            return hasEqualValue(sequenceType);
       }
       return false;
    }

    @Override
    public String getTypeName() {
        return "SEQUENCE";
    }
}
