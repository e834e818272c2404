package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;

/**
 * BOOLEAN has no separate undefined state: an unset or reset value reads as false unless a default
 * instance supplies another value.
 */
public class Asn1BooleanType extends Asn1Type {

    private boolean value;

    public Asn1BooleanType() {
        resetType();
    }

    public Asn1BooleanType(boolean value) {
        setValue(value);
    }

    /**
     * Returns the universal tag number.
     *
     * @return the unique tag number
     */
    @Override
    protected int __getUniversalTagNumber() {
        // Universal tag 1 identifies BOOLEAN in BER.
        return 1;
    }

    protected String[] __getXerIdentifierSet() {
        return null;
    }

    /**
     * Returns a string containing the xer type name. This will appear in the XER encoding as the XML tag.
     *
     * @return the XER tag string
     */
    @Override
    protected String __getXerTag() {
        return "BOOLEAN";
    }

    protected boolean __isXerText() {
        return false;
    }

    /**
     * @return the notion of whitespace preservation rule (default is preserve)
     */
    protected boolean __isXerWhiteSpaceCollapse() {
        return false;
    }

    /**
     * @return the notion of whitespace preservation rule (default is preserve)
     */
    protected boolean __isXerWhiteSpaceReplace() {
        return false;
    }

    /**
     * Read the value data of this BOOLEAN type using the passed AsnBerReader.
     *
     * @param reader the reader to read data
     * @throws Asn1Exception if decoding fails
     */
    @Override
    protected void __read(Asn1TypeBerReader reader, boolean isConstructed, boolean isParameterized, long nbDecodedBytes) throws Asn1Exception {
        reader.__decodeBooleanType(this, isConstructed, isParameterized, nbDecodedBytes);
    }

    @Override
    protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
        reader.__decodeBooleanType(this);
    }

    /**
     * Read the value data of this BOOLEAN type using the passed AsnPerReader.
     *
     * @param reader the reader to read data
     * @throws Asn1Exception if decoding fails
     */
    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception {
        reader.__decodeBooleanType(this);
    }

    @Override
    protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
        reader.__decodeBooleanType(this);
    }

    @Override
    protected void __readValue(Asn1TypeXerReader reader, String typeName) throws Asn1Exception {
        reader.__decodeBooleanValue(this, typeName);
    }

    /**
     * Sets the value of the type from another BOOLEAN type. A null value resets this type.
     *
     * @param value the type to copy the value from
     */
    @Override
    protected void __setTypeValue(Asn1Type value) {

        if (value == null) {
            resetType();
        }
        else if (value instanceof Asn1BooleanType) {
            // Only another BOOLEAN is copied; a non-null value of any other type is ignored and
            // the current value stays unchanged.
            setValue(((Asn1BooleanType) value).booleanValue());
        }
    }

    /**
     * Write the value data of this BOOLEAN type using the passed AsnBerWriter.
     *
     * @param writer the writer to write data
     * @throws Asn1Exception if encoding fails
     */
    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        writer.__encodeBooleanType(this, __getUniversalTagNumber(), 1);
    }

    /**
     * Write the value data of this BOOLEAN type using the passed AsnBerWriter with the given tag.
     *
     * @param writer   the writer to write data
     * @param tagClass the tag class
     * @param tagNum   the tag number
     * @throws Asn1Exception if encoding fails
     */
    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNum, int tagClass) throws Asn1Exception {
        writer.__encodeBooleanType(this, tagNum, tagClass);
    }

    @Override
    protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
        writer.__encodeBooleanType(this);
    }

    /**
     * Write the value data of this BOOLEAN type using the passed AsnPerWriter.
     *
     * @param writer the writer to write data
     * @throws Asn1Exception if encoding fails
     */
    @Override
    protected void __write(Asn1TypePerWriter writer) throws Asn1Exception {
        writer.__encodeBooleanType(this);
    }

    @Override
    protected void __write(Asn1TypeXerWriter writer) throws Asn1Exception {
        writer.__encodeBooleanType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter writer) {
        return writer.__encodeBooleanValue(this);
    }

    public boolean booleanValue() {
        return value;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Asn1BooleanType))
            return false;

        return hasEqualValue((Asn1BooleanType) o);
    }

    @Override
    public String getPrintableValue() {
        if (value == true) return "TRUE";
        return "FALSE";
    }

    @Override
    public String getTypeName() {
        return "BOOLEAN";
    }

    public boolean hasEqualValue(Asn1BooleanType other) {
        if (other == null) return false;
        return value == other.booleanValue();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int hashCode() {
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses, and equal values always
        // hash alike.
        return value ? 1231 : 1237;
    }

    /**
     * Resets the ASN.1 value, i.e. to an undefined state.
     *
     * @see #__resetCommons()
     */
    @Override
    public void resetType() {
        __resetCommons();
        // The value is set to false first, so a type without a default instance resets to FALSE.
        setValue(false);
        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    /**
     * Sets the ASN.1 boolean (BOOLEAN) value.
     *
     * @param value The boolean value to set.
     */
    public void setValue(boolean value) {
        this.value = value;
    }

}
