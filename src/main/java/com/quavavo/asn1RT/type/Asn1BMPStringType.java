package com.quavavo.asn1RT.type;

import java.io.UnsupportedEncodingException;

/**
 * BMPString keeps each character as one 16-bit code unit in the range 0 to 65535, so aligned and
 * unaligned PER both use 16 bits per character.
 */
public class Asn1BMPStringType extends Asn1KnownMultiplierStringType {

    public Asn1BMPStringType() {
    }

    public Asn1BMPStringType(String value) {
        super(value);
    }

    /**
     * Sets the value of the type. The value NULL makes this type being undefined, i.e. undo the setting of a value.
     *
     * @param value The character string value to set.
     */
    @Override
    protected void __setTypeValue(Asn1Type value) {
        if (value == null) {
            resetType();
        }
        else if (value instanceof Asn1BMPStringType) {
            // Only another BMPString is copied; a non-null value of any other type is ignored and
            // the current value stays unchanged.
            setValue(((Asn1BMPStringType) value).stringValue());
        }
    }

    /**
     * Returns the universal tag number.
     *
     * @return the unique tag number
     */
    @Override
    protected int __getUniversalTagNumber() {
        // Universal tag 30 identifies BMPString in BER.
        return 30;
    }

    /**
     * Returns a string containing the ASN.1 type name.
     *
     * @return the type name
     */
    @Override
    public String getTypeName() {
        return "BMPString";
    }

    @Override
    protected int __getBaseAlphabetAlignedNbBitPerChar() {
        return 16;
    }

    @Override
    protected long __getBaseAlphabetLowerBound() {
        return 0;
    }

    @Override
    protected int __getBaseAlphabetUnalignedNbBitPerChar() {
        return 16;
    }

    @Override
    protected long __getBaseAlphabetUpperBound() {
        return 65535;
    }

    @Override
    public String getPrintableValue() {
        return __getCharsDefnPrintableValue(true);
    }


    /**
     * Return a java byte array according to the ASN.1 value. Converts the ASN.1 value into a byte array.
     */
    @Override
    public byte[] byteArrayValue() throws UnsupportedEncodingException {
        // UTF-16BE gives exactly two bytes per character, high byte first, matching the 16-bit
        // alphabet; "A" becomes 0x00 0x41.
        return super.byteArrayValue("UTF-16BE");
    }

    /**
     * Transforms the byte array and sets the Asn1 value accordingly. Receives an ASN1 byte array.
     *
     * @param value The byte array value to set.
     */
    @Override
    public void setValue(byte[] value) throws UnsupportedEncodingException {
        // The bytes are read as UTF-16BE, so a valid array has an even length, two bytes per
        // character.
        super.setValue(value, "UTF-16BE");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Asn1BMPStringType))
            return false;
        return hasEqualValue((Asn1BMPStringType) o);
    }

}
