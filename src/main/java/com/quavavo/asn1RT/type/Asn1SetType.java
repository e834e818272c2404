/*
 * Represents an ASN.1 SET value under universal tag 17, shared with SET OF and told apart by XER
 * tag and type name. BER encoding goes to the writer with the universal tag or one given by the
 * caller. Copying and equality are inherited from Asn1ConstructedType.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

public class Asn1SetType extends Asn1ConstructedType {

    public Asn1SetType() {
        __initialize();
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 17;
    }

    @Override
    protected String __getXerTag() {
        return "SET";
    }

    @Override
    protected void __setTypeValue(Asn1Type typeValue) {
        // A null source clears through the base. A source of another type returns without change.
        Asn1SetType setType = null;
        if(typeValue == null) {
            setType = null;
        } else if( typeValue instanceof Asn1SetType) {
            setType = (Asn1SetType)typeValue;
        } else {
            return;
        }
        __setConstructedTypeValue(setType);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        // Tag class 1 is paired with universal tag 17. The isIndefiniteLengthForm flag selects the
        // length form the writer uses.
        writer.__encodeSetType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeSetType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;

        if(obj instanceof Asn1SetType) {
            Asn1SetType setType = (Asn1SetType)obj;
            return hasEqualValue(setType);
        }
        return false;
    }

    @Override
    public String getTypeName() {
        return "SET";
    }
}
