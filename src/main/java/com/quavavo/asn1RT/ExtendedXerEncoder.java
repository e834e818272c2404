package com.quavavo.asn1RT;

import com.quavavo.asn1RT.type.Asn1TypeXerWriter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class provides the XER encoder of the Extended XML Encoding Rules (EXTENDED-XER).
 */
public class ExtendedXerEncoder extends Asn1TypeXerWriter {
    /**
     * Control the specific ASN.1 encoding rules enabled for the generated classes.
     */
    private static boolean encodingRulesEnabled = false; // FALSE: disable all ASN.1 encoding rules by default.

    /**
     * Creates a new ExtendedXerEncoder object.
     *
     * @throws Asn1Exception if the encoding rules have not been enabled.
     */
    public ExtendedXerEncoder() throws Asn1Exception {
        // The flag is static and is read only here, at construction. One call to
        // __setEncodingRulesEnabled(true) on this class enables every later instance. Clearing the
        // flag afterwards leaves existing encoders usable. XerEncoder keeps its own flag, so
        // enabling it does not enable this class.
        if (!encodingRulesEnabled) {
            throw new Asn1Exception(44, "the coder '" + this.getClass().getName() + "' has not been enabled for the generated classes.");

        }

        // This line is reached only when the check above passed. Setting this base flag is what
        // sets this class apart from XerEncoder, which extends the same writer without setting it.
        _isExtendedEncodingEnabled = true;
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
        // The new value affects only constructors run after this call. Instances already created
        // are not checked again.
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
     * Adds a namespace prefix to the overridden namespace prefixes map.
     * <p/>
     * Null arguments are ignored.
     * </p>
     *
     * @param namespaceUri the namespace URI.
     * @param prefix       an assigned namespace prefix.
     */
    public void addOverriddenNamespacePrefix(String namespaceUri, String prefix) {
        // Both arguments must be non-null. Otherwise the call does nothing, and no map is created.
        if ((namespaceUri != null) && (prefix != null)) {
            // The map is created on first use, so it is either null or holds at least one entry.
            // removeOverriddenNamespace keeps the same rule.
            if (_overriddenNamespacesPrefix == null) {
                _overriddenNamespacesPrefix = new HashMap<String, String>();
            }

            // The map is keyed by namespace URI, so adding the same URI again replaces the earlier
            // prefix.
            _overriddenNamespacesPrefix.put(namespaceUri, prefix);
        }
    }

    /**
     * Adds a namespace URI to the overridden namespace URIs map.
     * <p/>
     * Null arguments are ignored.
     * </p>
     *
     * @param namespaceUri the namespace URI.
     * @param prefix       an assigned namespace prefix.
     */
    public void addOverriddenNamespaceUri(String namespaceUri, String prefix) {
        // The same rules as addOverriddenNamespacePrefix apply to this second map: nulls are
        // ignored and the map is created on first use.
        if ((namespaceUri != null) && (prefix != null)) {
            if (_overriddenNamespacesUri == null) {
                _overriddenNamespacesUri = new HashMap<String, String>();
            }

            // The key is the namespace URI and the value is the second argument. A repeated URI
            // replaces the earlier value.
            _overriddenNamespacesUri.put(namespaceUri, prefix);
        }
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
     * Gets the map of the namespace prefixes of overridden namespaces.
     *
     * @return the map of the namespace prefixes. Null if no entry has been added.
     */
    public Map<String, String> getOverriddenNamespacePrefix() {
        // The field itself is returned, not a copy. Changes made through it reach the encoder, and
        // emptying it leaves an empty map instead of null.
        return _overriddenNamespacesPrefix;
    }

    /**
     * Gets the map of the namespace URIs of overridden namespaces.
     *
     * @return the map of the namespace URIs. Null if no entry has been added.
     */
    public Map<String, String> getOverriddenNamespaceUri() {
        // Like getOverriddenNamespacePrefix, this returns the live map, or null when nothing was
        // added.
        return _overriddenNamespacesUri;
    }

    /**
     * Returns the character sequence that is used to separate list elements.
     *
     * @return the character sequence that is used to separate list elements.
     */
    public String getWhitespaceWithEscapesListSeparator() {
        return _whitespaceWithEscapesListSeparator;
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
     * Is the attribute encoding-style single-quoted?
     *
     * @return TRUE attribute encoding-style single-quoted, FALSE otherwise.
     */
    public boolean isEncodingAttributeSingleQuoted() {
        return _isEncodingAttributeSingleQuoted;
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
     * Is the encoder always outputting the type identification of a USE-TYPE CHOICE that uses the first alternative?
     *
     * @return TRUE the type identification for the first alternative is always encoded, FALSE otherwise.
     */
    public boolean isEncodingTypeIdentificationForUseTypeChoiceFirstAlt() {
        return _isEncodingTypeIdentificationForUseTypeChoiceFirstAlt;
    }

    /**
     * Is the encoder always outputting the type identification of a USE-TYPE CHOICE that uses the USE-UNION alternative?
     *
     * @return TRUE the type identification for the USE-UNION alternative is always encoded, FALSE otherwise.
     */
    public boolean isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt() {
        return _isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt;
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
        // A new list is built on each call, so one caller's enumeration cannot change the names
        // reported to another.
        List<String> properProps = new ArrayList<String>();

        properProps.add("validating");
        properProps.add("internalErrorLogDir");
        properProps.add("encodingDefaultValues");
        properProps.add("lineSeparator");
        properProps.add("indentSpaces");
        properProps.add("sortingSetOf");
        properProps.add("canonicalizingTimeValues");
        properProps.add("encodingXMLDeclaration");
        properProps.add("hexStringFormattingUnresolvedOpenTypes");
        properProps.add("encodingAttributeSingleQuoted");
        properProps.add("whitespaceWithEscapesListSeparator");
        properProps.add("encodingTypeIdentificationForUseTypeChoiceFirstAlt");
        properProps.add("encodingTypeIdentificationForUseTypeChoiceUseUnionAlt");
        properProps.add("overriddenNamespaces");

        return Collections.enumeration(properProps);
    }

    /**
     * Removes the namespace from the overridden namespaces maps. A map left empty is set to null.
     *
     * @param namespaceUri the namespace URI.
     */
    public void removeOverriddenNamespace(String namespaceUri) {
        // A null URI does nothing. Otherwise the URI is removed from both maps, since both are
        // keyed by it.
        if (namespaceUri != null) {
            if (_overriddenNamespacesUri != null) {
                _overriddenNamespacesUri.remove(namespaceUri);
                // A map left empty goes back to null, so the getters return null whenever nothing
                // is overridden.
                if (_overriddenNamespacesUri.size() == 0) {
                    _overriddenNamespacesUri = null;
                }
            }
            if (_overriddenNamespacesPrefix != null) {
                _overriddenNamespacesPrefix.remove(namespaceUri);
                if (_overriddenNamespacesPrefix.size() == 0) {
                    _overriddenNamespacesPrefix = null;
                }
            }
        }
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
     * Sets whether or not the attribute is to be single-quoted.
     *
     * @param encodingAttributeSingleQuoted true attribute encoding-style is single-quoted, false otherwise.
     */
    public void setEncodingAttributeSingleQuoted(boolean encodingAttributeSingleQuoted) {
        _isEncodingAttributeSingleQuoted = encodingAttributeSingleQuoted;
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
     * Sets whether or not the encoder has to always output the type identification of a USE-TYPE CHOICE that uses the first alternative.
     *
     * @param encodingTypeIdentificationForUseTypeChoiceFirstAlt TRUE the type identification for the first alternative is always encoded, FALSE otherwise.
     */
    public void setEncodingTypeIdentificationForUseTypeChoiceFirstAlt(boolean encodingTypeIdentificationForUseTypeChoiceFirstAlt) {
        _isEncodingTypeIdentificationForUseTypeChoiceFirstAlt = encodingTypeIdentificationForUseTypeChoiceFirstAlt;
    }

    /**
     * Sets whether or not the encoder has to always output the type identification of a USE-TYPE CHOICE that uses the USE-UNION alternative.
     *
     * @param encodingTypeIdentificationForUseTypeChoiceUseUnionAlt TRUE the type identification for the USE-UNION alternative is always encoded, FALSE otherwise.
     */
    public void setEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt(boolean encodingTypeIdentificationForUseTypeChoiceUseUnionAlt) {
        _isEncodingTypeIdentificationForUseTypeChoiceUseUnionAlt = encodingTypeIdentificationForUseTypeChoiceUseUnionAlt;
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
     * Sets the string used for a new line.
     *
     * @param lineSeparator the string used for a new line.
     */
    public void setLineSeparator(String lineSeparator) {
        // The value is stored as given; null is not rejected here.
        _lineSeparator = lineSeparator;
    }

    /**
     * Sets whether or not to sort the elements of the SET OF type.
     *
     * @param isSortingSetOf true to sort the elements of the SET OF type, false otherwise.
     */
    public void setSortingSetOf(boolean isSortingSetOf) {
        _isSortingSetOf = isSortingSetOf;
    }

    /**
     * Sets the character sequence that is used to separate list elements.
     *
     * @param whitespaceWithEscapesListSeparator the character sequence that is used to separate list elements.
     */
    public void setWhitespaceWithEscapesListSeparator(String whitespaceWithEscapesListSeparator) {
        // The value is stored as given, without checking what characters it holds.
        _whitespaceWithEscapesListSeparator = whitespaceWithEscapesListSeparator;
    }
}
