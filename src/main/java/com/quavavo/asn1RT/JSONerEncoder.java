package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeJSONerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class provides the encoder of the JSON Encoding Rules (JSONER).
 */
public class JSONerEncoder extends Asn1TypeJSONerWriter {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new JSONerEncoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public JSONerEncoder() throws Asn1Exception {
        // This is checked only at construction, against this class's own static flag. Enabling
        // JSONerDecoder does not enable this encoder. Clearing the flag later leaves existing
        // instances usable.
        if (!encodingRulesEnabled) {
            throw new Asn1Exception(44, "the coder '" + this.getClass().getName() + "' has not been enabled for the generated classes.");
        }
    }

    /**
     * Enables or disables the specific ASN.1 encoding rules.
     * <p/>
     * It must be invoked to enable the ASN.1 encoding rules before creating a coder.
     * </p>
     *
     * @param bool use TRUE to enable the ASN.1 encoding rules, FALSE to disable.
     */
    public static void __setEncodingRulesEnabled(boolean bool) {
        // Only constructors run after this call see the new value.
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
     * Returns the string used for a new line.
     *
     * @return the string used for a new line.
     */
    public String getLineSeparator() {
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
     * Are the unresolved open types to be formatted as hexadecimal strings?
     *
     * @return TRUE the unresolved open types are formatted as hexadecimal strings, FALSE otherwise.
     */
    public boolean isHexStringFormattingUnresolvedOpenTypes() {
        return _isHexStringFormattingUnresolvedOpenTypes;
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
        // A fresh list is built on each call. Unlike the XER encoders, it lists no sortingSetOf or
        // XML declaration names.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("internalErrorLogDir");
        properProps.add("encodingDefaultValues");
        properProps.add("lineSeparator");
        properProps.add("indentSpaces");
        properProps.add("canonicalizingTimeValues");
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
     * Sets the string used for a new line.
     *
     * @param lineSeparator the string used for a new line.
     */
    public void setLineSeparator(String lineSeparator) {
        // The value is stored as given; null and the empty string are not rejected here.
        _lineSeparator = lineSeparator;
    }
}
