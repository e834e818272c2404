/*
 * Represents GeneralString, a string type with universal tag 27 that takes its remaining handling
 * from the unknown-multiplier string superclass.
 */
package com.quavavo.asn1RT.type;

public class Asn1GeneralStringType extends Asn1UnknownMultiplierStringType {


    public Asn1GeneralStringType() {
        super();
    }

    public Asn1GeneralStringType(String value) {
        super(value);
    }

    protected int __getUniversalTagNumber() {
        return 27;
    }

    /**
     * Copies only from another GeneralString; null resets the type, and any other type is ignored.
     */
    protected void __setTypeValue(Asn1Type type) {
        if (type == null) {
            resetType();
        } else if (type instanceof Asn1GeneralStringType) {
            setValue(((Asn1GeneralStringType) type).stringValue());
        }
    }

    /**
     * Equality compares string values through hasEqualValue and accepts any GeneralString
     * subclass.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Asn1GeneralStringType)) {
            return false;
        }
        return hasEqualValue((Asn1GeneralStringType) obj);
    }

    public String getTypeName() {
        return "GeneralString";
    }
}
