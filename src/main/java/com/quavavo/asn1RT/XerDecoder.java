package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeXerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class provides the decoder of the XML Encoding Rules (XER).
 */
public class XerDecoder extends Asn1TypeXerReader {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new XerDecoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public XerDecoder() throws Asn1Exception {
        // This reads only this class's static flag, once, at construction. Enabling XerEncoder or
        // ExtendedXerEncoder does not enable the decoder.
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
        // Decoders built earlier keep working whatever value is set later.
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
     * Is the decoder enabled to decode the ENUMERATED values as their associated text?
     *
     * @return TRUE the ENUMERATED values are decoded as their associated text, FALSE otherwise.
     */
    public boolean isDecodingEnumeratedValuesAsText() {
        return _isDecodingEnumeratedValuesAsText;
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
        properProps.add("decodingEnumeratedValuesAsText");
        properProps.add("resolvingContent");
        properProps.add("internalErrorLogDir");

        return Collections.enumeration(properProps);
    }

    /**
     * Enables the decoder to decode the ENUMERATED values as their associated text.
     *
     * @param isDecodingEnumeratedValuesAsText true the decoder resolves the ENUMERATED values into their associated text, false otherwise.
     */
    public void setDecodingEnumeratedValuesAsText(boolean isDecodingEnumeratedValuesAsText) {
        _isDecodingEnumeratedValuesAsText = isDecodingEnumeratedValuesAsText;
    }
}
