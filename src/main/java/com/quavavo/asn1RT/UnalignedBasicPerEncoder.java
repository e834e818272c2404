package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class provides the specific Unaligned Basic Packed Encoding Rules (PER) encoder.
 */
public class UnalignedBasicPerEncoder extends Asn1TypePerWriter {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new UnalignedBasicPerEncoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public UnalignedBasicPerEncoder() throws Asn1Exception {
        // Java requires the superclass constructor first, so the base writer is built with false
        // before the enabled check. If the check then throws, that object is discarded.
        super(false);
        // This reads this class's own static flag, which is separate from UnalignedPerDecoder's.
        // Call __setEncodingRulesEnabled(true) before constructing.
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
     * Are the default values to be encoded?
     *
     * @return TRUE the default values are encoded, FALSE otherwise.
     */
    public boolean isEncodingDefaultValues() {
        return _isEncodingDefaultValues;
    }

    /**
     * Is the encoder padding with zero bits?
     *
     * @return TRUE if enabled, FALSE otherwise.
     */
    public boolean isPaddingWithZeroBit() {
        return _isPaddingWithZeroBit;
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
        // A fresh list is built on each call, giving four names in a fixed order.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("internalErrorLogDir");
        properProps.add("encodingDefaultValues");
        properProps.add("paddingWithZeroBit");

        return Collections.enumeration(properProps);
    }

    /**
     * Sets whether or not the encoder has to encode the default values.
     *
     * @param isEncodingDefaultValues true the encoder encodes the default values, false otherwise.
     */
    public void setEncodingDefaultValues(boolean isEncodingDefaultValues) {
        _isEncodingDefaultValues = isEncodingDefaultValues;
    }

    /**
     * Sets whether or not the encoder pads with zero bits.
     *
     * @param isPadding true to enable, false to disable.
     */
    public void setPaddingWithZeroBit(boolean isPadding) {
        _isPaddingWithZeroBit = isPadding;
    }
}
