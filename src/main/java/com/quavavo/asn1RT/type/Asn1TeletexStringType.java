/*
 * Represents a TeletexString value under universal tag 20, shared with T61String, with all string
 * handling inherited. It compares equal to a T61String of the same text, but copies values only
 * from another TeletexString.
 */
package com.quavavo.asn1RT.type;

/**
 * Basic ASN.1 Teletex type definition implementation
 */
public class Asn1TeletexStringType extends Asn1UnknownMultiplierStringType {

    public Asn1TeletexStringType() {
        super();
    }

    public Asn1TeletexStringType(String value) {
        super(value);
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 20;
    }

    @Override
    protected void __setTypeValue(Asn1Type asn1Type) {
        // Null resets. A TeletexString source copies its text. A T61String or any other source is
        // ignored and the current value is kept.
        if (asn1Type == null) this.resetType();
        else if (asn1Type instanceof Asn1TeletexStringType) {
            this.setValue(((Asn1TeletexStringType) asn1Type).stringValue());
        }       
    }

    @Override
    public boolean equals (Object obj) {
        if (this == obj) return true;
        
        if ((obj instanceof Asn1TeletexStringType) || (obj instanceof Asn1T61StringType)) {
            Asn1StringType asn1StringType = (Asn1StringType) obj;
            return this.hasEqualValue(asn1StringType);
        }
        return false;
    }

    @Override
    public String getTypeName() {
        return "TeletexString";
    }
}
