/*
 * Represents an ASN.1 PrintableString: it supplies universal tag 19, the 74-character alphabet and
 * the per-character bit widths and bounds the inherited PER string coding uses. Copying and
 * equality go through the inherited stringValue, hasEqualValue and setValue.
 */
package com.quavavo.asn1RT.type;

/**
 * PrintableString representation
 * Alphabet is " '()+,-./0123456789:=?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz
 */
public class Asn1PrintableStringType extends Asn1KnownMultiplierStringType {
    /**
     * Constructs an Asn1PrintableStringType object.
     */
    public Asn1PrintableStringType() {
    }

    /**
     * Constructs an Asn1PrintableStringType object from a String.
     */
    public Asn1PrintableStringType(String value) {
        super(value);
    }

    @Override
    protected int __getUniversalTagNumber() {
        return 19;
    }

    @Override
    protected String __getBaseAlphabet() {
        return " '()\u002B,-./0123456789" + ":=?ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz";
    }

    @Override
    protected int __getBaseAlphabetAlignedNbBitPerChar() {
        // The 74 alphabet characters need 7 bits in unaligned form, since 2^7 = 128 ≥ 74, and
        // aligned form rounds this up to 8.
        return 8;
    }

    @Override
    protected long __getBaseAlphabetLowerBound() {
        return 0x20;
    }

    @Override
    protected int __getBaseAlphabetUnalignedNbBitPerChar() {
        return 7;
    }

    @Override
    protected long __getBaseAlphabetUpperBound() {
        return 0x7A;
    }

    @Override
    protected void __setTypeValue(Asn1Type value) {
        if (value == null) {
            resetType();
            return;
        }
        // Values of other string types are ignored and the current string is kept.
        if (value instanceof Asn1PrintableStringType) {
            Asn1PrintableStringType converted = (Asn1PrintableStringType) value;
            setValue(converted.stringValue());
        }
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }
        if (object instanceof Asn1PrintableStringType) {
            return hasEqualValue((Asn1PrintableStringType)object);
        } else {
            return false;
        }
    }

    @Override
    public String getTypeName() {
        return "PrintableString";
    }
}
