/*
 * Represents an ASN.1 SEQUENCE OF value under universal tag 16. SEQUENCE uses the same tag, so the
 * two are told apart by XER tag and type name. Each encode method hands this object to a BER or
 * XER writer, which does the actual encoding. Value copying and equality defer to the
 * Asn1ConstructedOfType base.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1SequenceOfType extends Asn1ConstructedOfType {

    @Override
    protected int __getUniversalTagNumber() {
        return 16;
    }

    @Override
    protected String __getXerTag() {
        return "SEQUENCE_OF";
    }

    @Override
    protected void __setTypeValue(Asn1Type typeValue) {
        // A null source is passed on as null. Any source that is not a SEQUENCE OF returns early,
        // so a mismatched type leaves the current value unchanged instead of clearing it.
        Asn1SequenceOfType sequenceOfType = null;
        if(typeValue == null) {
            sequenceOfType = null;
        } else if( typeValue instanceof Asn1SequenceOfType) {
            sequenceOfType = (Asn1SequenceOfType)typeValue;
        } else {
            return;
        }
        __setConstructedOfTypeValue(sequenceOfType);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        // Tag class 1 is the class paired with the universal tag number, as __getMatchingInstance
        // in Asn1Type also expects. The overload below lets an enclosing type supply its own tag
        // and class instead.
        writer.__encodeSequenceOfType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
        
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeSequenceOfType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
        writer.__encodeSequenceOfType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception {
        return writer.__encodeSequenceOfValue(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // Only another SEQUENCE OF can be equal. A SET OF with the same elements is not, even
        // though both extend the same base.
        if(obj instanceof Asn1SequenceOfType) {
            Asn1SequenceOfType sequenceOfType = (Asn1SequenceOfType)obj;
            return hasEqualValue(sequenceOfType);
       }
       return false;
    }
    
    @Override 
    public String getTypeName() {
        return "SEQUENCE OF";
    }
}
