package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypePerReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * This class implements the specific unaligned Packed Encoding Rules (PER) decoder.
 */
public class UnalignedPerDecoder extends Asn1TypePerReader {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean  encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new UnalignedPerDecoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public UnalignedPerDecoder() throws com.quavavo.asn1RT.Asn1Exception {
        // Java requires this call first, so the base reader is built with false even when the
        // check below then throws.
        super(false);

        // This class's flag is separate from UnalignedBasicPerEncoder's; enabling one does not
        // enable the other.
        if (!encodingRulesEnabled)
            throw new com.quavavo.asn1RT.Asn1Exception(44, "the coder '" + this.getClass().getName() + "' has not been enabled for the generated classes.");
    }

    /**
     * Enables or disables the specific ASN.1 encoding rules.
     * <p/>
     * It must be invoked to enable the ASN.1 encoding rules before creating a coder.
     * </p>
     *
     * @param bool use TRUE to enable the ASN.1 encoding rules, FALSE to disable.
     */
    static public void __setEncodingRulesEnabled(boolean bool) {
        encodingRulesEnabled = bool;
    }

    /**
     * Returns if the specific ASN.1 encoding rules are enabled or disabled.
     *
     * @return FALSE the specific ASN.1 encoding rules have been disabled, TRUE otherwise.
     */
    static public boolean isEncodingRulesEnabled() {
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
        // A fresh list is built on each call, giving six names in a fixed order.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("resolvingContent");
        properProps.add("internalErrorLogDir");
        properProps.add("ignoringPostPaddingBits");
        properProps.add("ignoringPaddingBitValue");
        properProps.add("allowingZeroLengthExtensions");

        return Collections.enumeration(properProps);
    }
}
