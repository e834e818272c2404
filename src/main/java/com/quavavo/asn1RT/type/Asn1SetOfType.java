/*
 * Represents an ASN.1 SET OF value under universal tag 17, the tag SET also uses; XER tag and type
 * name separate them. Encoding is forwarded to the BER or XER writer with either the universal tag
 * or a tag given by the caller. Copying and equality rely on Asn1ConstructedOfType.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1SetOfType extends Asn1ConstructedOfType {

    @Override
    protected int __getUniversalTagNumber() {
        return 17;
    }


    @Override
    protected String __getXerTag() {
        return "SET_OF";
    }

    @Override
    protected void __setTypeValue(Asn1Type typeValue) {
        // A null source passes through as null. A non-SET OF source returns early, so the current
        // elements are left as they were.
        Asn1SetOfType asn1SetOfType = null;
        if(typeValue == null) {
            asn1SetOfType = null;
        } else if( typeValue instanceof Asn1SetOfType) {
            asn1SetOfType = (Asn1SetOfType)typeValue;
        } else {
            return;
        }
        __setConstructedOfTypeValue(asn1SetOfType);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        // Tag class 1 goes with the universal tag number 17. The three-argument overload is used
        // when an enclosing type imposes its own tag.
        writer.__encodeSetOfType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
        
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeSetOfType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
        writer.__encodeSetOfType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception {
        return writer.__encodeSetOfValue(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        // A SEQUENCE OF holding the same elements is not equal, because only another SET OF passes
        // this check.
        if(obj instanceof Asn1SetOfType) {
            Asn1SetOfType asn1SetOfType = (Asn1SetOfType)obj;
            return hasEqualValue(asn1SetOfType);
       }
       return false;
    }
    
    @Override
    public String getTypeName() {
        return "SET OF";
    }
}
