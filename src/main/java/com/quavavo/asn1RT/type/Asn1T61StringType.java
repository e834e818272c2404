/*
 * Represents a T61String value under universal tag 20, the tag TeletexString also uses, with all
 * string handling inherited. It accepts values from and compares equal to either type, while
 * TeletexString copies only from its own type.
 */
package com.quavavo.asn1RT.type;

/**
 * Basic ASN.1 Teletex type definition implementation
 */
public class Asn1T61StringType extends Asn1UnknownMultiplierStringType {

    public Asn1T61StringType() {
        super();
    }

    public Asn1T61StringType(String value) {
        super(value);
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 20;
    }

    @Override
    protected void __setTypeValue(Asn1Type asn1Type) {
        // Null resets to the initial state. A T61 or Teletex source copies its string. Any other
        // type is ignored and the value is kept.
        if (asn1Type == null) this.resetType();
        else if (asn1Type instanceof Asn1T61StringType) {
            setValue(((Asn1T61StringType) asn1Type).stringValue());
        } else if (asn1Type instanceof Asn1TeletexStringType) {
            setValue(((Asn1TeletexStringType) asn1Type).stringValue());
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        
        // Both directions of this check accept the other type, so a T61String and a TeletexString
        // with the same text are equal both ways.
        if ((obj instanceof Asn1TeletexStringType) || (obj instanceof Asn1T61StringType)) {
            Asn1StringType asn1StringType = (Asn1StringType) obj;
            return this.hasEqualValue(asn1StringType);
        }
        return false;
    }

    @Override
    public String getTypeName() {
        return "T61String";
    }
}
