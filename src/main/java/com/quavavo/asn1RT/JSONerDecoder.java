package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeJSONerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class provides the decoder of the JSON Encoding Rules (JSONER).
 */
public class JSONerDecoder extends Asn1TypeJSONerReader {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new JSONerDecoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public JSONerDecoder() throws Asn1Exception {
        // This reads only this class's static flag, once, at construction. Call
        // __setEncodingRulesEnabled(true) before creating a decoder; enabling JSONerEncoder does
        // not enable this class.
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
        // Instances already created are not affected by a later change.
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
     * Gets a list of the properties names supported by this coder.
     *
     * @return an enumeration of supported properties names.
     * @see #setProperty(String name, String value)
     * @see #getProperty(String name)
     */
    @Override
    public Enumeration<String> propertyNames() {
        // A fresh list is built on each call, giving three names in a fixed order.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("resolvingContent");
        properProps.add("internalErrorLogDir");

        return Collections.enumeration(properProps);
    }
}
