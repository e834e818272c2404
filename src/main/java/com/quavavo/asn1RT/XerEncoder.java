package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeXerWriter;
import com.quavavo.asn1RT.util.ByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class provides the encoder of XML Encoding Rules (XER).
 */
public class XerEncoder extends Asn1TypeXerWriter {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new XerEncoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public XerEncoder() throws Asn1Exception {
        // This is checked once, at construction, against this class's own static flag.
        // ExtendedXerEncoder has its own flag, and enabling one does not enable the other.
        if (!encodingRulesEnabled) {
            throw new Asn1Exception(44, "the coder '" + this.getClass().getName() + "' has not been enabled for the generated classes.");
        }
    }

    /**
     * Enables or disables the specific ASN.1 encoding rules.
     * <p/>
     * It must be invoked to enable the specific ASN.1 encoding rules before creating a coder.
     * </p>
     *
     * @param bool use TRUE to enable the ASN.1 encoding rules, FALSE to disable.
     */
    public static void __setEncodingRulesEnabled(boolean bool) {
        // The new value takes effect only for encoders constructed after the call.
        encodingRulesEnabled = bool;
    }

    /**
     * Returns if the specific ASN.1 encoding rules are enabled or disabled.
     *
     * @return FALSE the specific ASN.1 encoding rules have been disabled, TRUE otherwise.
     */
    public static boolean isEncodingRulesEnabled() {
        return encodingRulesEnabled;
    }

    /**
     * Returns the number of left white space characters for the indent.
     *
     * @return the number of left white space characters for the indent.
     */
    public int getIndentSpaces() {
        return _indentSpaces;
    }

    /**
     * Returns the string used for a new line, see also <code>setNewlines(boolean newlines)</code>.
     *
     * @return the string used for a new line.
     */
    public String getLineSeparator() {
        // isNewlines reads the separator through this method, so an override here also changes
        // what isNewlines reports.
        return _lineSeparator;
    }

    /**
     * Returns whether or not to canonicalize the time values.
     *
     * @return true canonicalize the time values, false otherwise.
     */
    public boolean isCanonicalizingTimeValues() {
        return _isCanonicalizingTimeValues;
    }

    /**
     * Are the default values to be encoded?
     *
     * @return TRUE the default values are encoded, FALSE otherwise.
     */
    public boolean isEncodingDefaultValues() {
        return _isEncodingDefaultValues;
    }

    /**
     * Is the encoder outputting the ENUMERATED values as their associated text?
     *
     * @return TRUE ENUMERATED values encoded as their associated text, FALSE otherwise.
     */
    public boolean isEncodingEnumeratedValuesAsText() {
        return _isEncodingEnumeratedValuesAsText;
    }

    /**
     * Is the Extensible Markup Language (XML) declaration to be encoded?
     *
     * @return TRUE the Extensible Markup Language (XML) declaration is encoded, FALSE otherwise.
     */
    public boolean isEncodingXMLDeclaration() {
        return _isEncodingXMLDeclaration;
    }

    /**
     * Are the unresolved open types to be formatted as hexadecimal strings?
     *
     * @return TRUE the unresolved open types are formatted as hexadecimal strings, FALSE otherwise.
     */
    public boolean isHexStringFormattingUnresolvedOpenTypes() {
        return _isHexStringFormattingUnresolvedOpenTypes;
    }

    /**
     * Returns whether or not new lines are added to the output, i.e. whether a non-empty line separator is set.
     *
     * @return true to add new lines to the output stream, false otherwise.
     */
    public boolean isNewlines() {
        // The value is derived, not stored. It is true only for a non-null, non-empty separator:
        // "\r\n" gives true, while "" or null gives false.
        return ((getLineSeparator() != null) && (getLineSeparator().length() > 0));
    }

    /**
     * Returns whether or not to sort the elements of the SET OF type.
     *
     * @return true sort the elements of the SET OF type, false otherwise.
     */
    public boolean isSortingSetOf() {
        return _isSortingSetOf;
    }

    /**
     * Gets a list of the properties names supported by this coder.
     *
     * @return an enumeration of supported properties names.
     * @see #setProperty(String name, String value)
     * @see #getProperty(String name)
     */
    @Override
    public Enumeration<String> propertyNames() {
        // A fresh list is built on each call, giving eleven names in a fixed order.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("internalErrorLogDir");
        properProps.add("encodingDefaultValues");
        properProps.add("lineSeparator");
        properProps.add("newlines");
        properProps.add("indentSpaces");
        properProps.add("sortingSetOf");
        properProps.add("canonicalizingTimeValues");
        properProps.add("encodingXMLDeclaration");
        properProps.add("encodingEnumeratedValuesAsText");
        properProps.add("hexStringFormattingUnresolvedOpenTypes");

        return Collections.enumeration(properProps);
    }

    /**
     * Sets whether or not to canonicalize the time values.
     *
     * @param isCanonicalizingTimeValues true to enable the canonicalization of the time values, false otherwise.
     */
    public void setCanonicalizingTimeValues(boolean isCanonicalizingTimeValues) {
        _isCanonicalizingTimeValues = isCanonicalizingTimeValues;
    }

    /**
     * Sets whether or not to output the default values.
     *
     * @param encodingDefaultValues true to output the default values, false to omit the values for the fields equal to their default value.
     */
    public void setEncodingDefaultValues(boolean encodingDefaultValues) {
        _isEncodingDefaultValues = encodingDefaultValues;
    }

    /**
     * Sets whether or not the encoder has to output the ENUMERATED values as their associated text.
     *
     * @param isEncodingEnumeratedValuesAsText true the ENUMERATED values are encoded as their associated text, false otherwise.
     */
    public void setEncodingEnumeratedValuesAsText(boolean isEncodingEnumeratedValuesAsText) {
        _isEncodingEnumeratedValuesAsText = isEncodingEnumeratedValuesAsText;
    }

    /**
     * Sets whether or not the encoder has to output the Extensible Markup Language (XML) declaration.
     *
     * @param isEncodingXMLDeclaration true the encoder outputs the Extensible Markup Language (XML) declaration, false otherwise.
     */
    public void setEncodingXMLDeclaration(boolean isEncodingXMLDeclaration) {
        _isEncodingXMLDeclaration = isEncodingXMLDeclaration;
    }

    /**
     * Sets whether or not the unresolved open types are to be formatted as hexadecimal strings.
     *
     * @param areUnresolvedOpenTypesHexStringFormatted TRUE (hexadecimal strings format), FALSE otherwise.
     */
    public void setHexStringFormattingUnresolvedOpenTypes(boolean areUnresolvedOpenTypesHexStringFormatted) {
        _isHexStringFormattingUnresolvedOpenTypes = areUnresolvedOpenTypesHexStringFormatted;
    }

    /**
     * Sets the number of left white space characters for the indent.
     *
     * @param numberOfWhiteSpaces the number of left white space characters for the indent.
     */
    public void setIndentSpaces(int numberOfWhiteSpaces) {
        // There is no range check: any int, negative values included, is stored as given.
        _indentSpaces = numberOfWhiteSpaces;
    }

    /**
     * Sets the string used for a new line, see also <code>setNewlines(boolean newlines)</code>.
     *
     * @param lineSeparator the string used for a new line.
     */
    public void setLineSeparator(String lineSeparator) {
        // A null or empty separator makes isNewlines report false.
        _lineSeparator = lineSeparator;
    }

    /**
     * Sets whether or not to add new lines to the output stream.
     *
     * @param newlines true to add new lines to the output stream, false otherwise.
     */
    public void setNewlines(boolean newlines) {
        // This writes through setLineSeparator, so it and setLineSeparator overwrite each other
        // and the last call wins. false stores the empty string, which isNewlines reports as
        // false; true stores ByteArray.NL.
        this.setLineSeparator(newlines ? ByteArray.NL : "");
    }

    /**
     * Sets whether or not to sort the elements of the SET OF type.
     *
     * @param isSortingSetOf true to sort the elements of the SET OF type, false otherwise.
     */
    public void setSortingSetOf(boolean isSortingSetOf) {
        _isSortingSetOf = isSortingSetOf;
    }
}
