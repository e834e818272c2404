/*
 * Holds a character string value for the concrete ASN.1 string types, which supply only their tag
 * and name. Readers and writers for BER, JSON and XER are given this object and read or set
 * __value through stringValue and setValue. resetType clears the value, then applies any default
 * instance. validate checks the length against getLowerSize and getUpperSize unless the PER
 * constraint is extensible. Equality and hashing depend only on __value.
 */
package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.Tools;

import java.io.UnsupportedEncodingException;

/**
 * Superclass for String types
 */
abstract public class Asn1StringType extends Asn1Type {
    /**
     * A null value means unset. It hashes to 0 and prints the same as the empty string.
     */
    protected String __value;

    public Asn1StringType() {
        // Runs resetType so a subclass default instance is applied. The String constructor below
        // skips this, so a value given there is not overridden by a default.
        resetType();
    }

    public Asn1StringType(String value) {
        __value = value;
    }

    // Counts characters, taking a surrogate pair as one character
    private static int countCodePoints(final String string) {
        // Counts code points rather than chars. "a" followed by a surrogate pair gives length 3
        // but a count of 2. An unpaired high or low surrogate counts as one.
        if (string == null) {
            return 0;
        }
        final int length = string.length();
        int count = 0;
        int offset = 0;
        while (offset < length) {
            count++;
            final char high = string.charAt(offset++);
            if (!isHighSurrogate(high)) {
                continue;
            }
            // The bounds check keeps a high surrogate at the end of the string from reading past
            // its length.
            if (offset < length) {
                final char low = string.charAt(offset);
                if (isLowSurrogate(low)) {
                    offset++;
                }
            }
        }
        return count;
    }

    private static boolean isHighSurrogate(char c) {
        return c >= '\ud800' && c <= '\udbff';
    }

    private static boolean isLowSurrogate(char c) {
        return c >= '\udc00' && c <= '\udfff';
    }

    protected boolean __isCDATAValue() {
        return false;
    }

    @Override
    protected abstract int __getUniversalTagNumber();

    protected String __getXerControlCharacterNamespacePrefix() {
        return null;
    }

    protected String __getXerControlCharacterNamespaceUri() {
        return null;
    }

    @Override
    protected String __getXerTag() {
        return this.getTypeName();
    }

    protected boolean __isXerBase64() {
        return false;
    }

    protected boolean __isXerWhiteSpaceCollapse() {
        return false;
    }

    protected boolean __isXerWhiteSpaceReplace() {
        return false;
    }

    @Override
    protected void __read(Asn1TypeBerReader reader, boolean isImplicitTagged,
                          boolean internalIsContructed, long length) throws Asn1Exception {
        reader.__decodeStringType(this, isImplicitTagged, internalIsContructed, length);
    }

    @Override
    protected void __read(Asn1TypeJSONerReader reader) throws Asn1Exception {
        reader.__decodeStringType(this);
    }

    @Override
    protected void __read(Asn1TypeXerReader reader) throws Asn1Exception {
        reader.__decodeStringType(this);
    }

    @Override
    protected void __readValue(Asn1TypeXerReader reader, String value)
            throws Asn1Exception {
        reader.__decodeStringValue(this, value);
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer) throws Asn1Exception {
        writer.__encodeStringType(this, __getUniversalTagNumber(), 1, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeBerWriter writer, int tagNumber, int tagClass) throws Asn1Exception {
        writer.__encodeStringType(this, tagNumber, tagClass, isIndefiniteLengthForm());
    }

    @Override
    protected void __write(Asn1TypeJSONerWriter writer) throws Asn1Exception {
        writer.__encodeStringType(this);
    }

    @Override
    protected void __write(Asn1TypeXerWriter writer)
            throws Asn1Exception {
        writer.__encodeStringType(this);
    }

    @Override
    protected String __writeValue(Asn1TypeXerWriter writer) throws Asn1Exception {
        return writer.__encodeStringValue(this);
    }

    /**
     * Returns the value of this Asn1StringType as binary octets.
     *
     * @return the byte array containing binary octets
     * @throws java.io.UnsupportedEncodingException if the conversion fails
     */
    public byte[] byteArrayValue() throws UnsupportedEncodingException {
        // The whole conversion of __value is left to Tools.
        return Tools.getByteArrayFrom8BitsChars(__value);
    }

    /**
     * Returns the value of this Asn1StringType as byte array
     * using given character set.
     *
     * @param charsetName the character set
     * @return the byte array containing binary octets
     * @throws UnsupportedEncodingException if the character set is not supported
     */
    public byte[] byteArrayValue(String charsetName) throws UnsupportedEncodingException {
        // Returns null rather than an empty array when no value is set.
        if (__value != null) return __value.getBytes(charsetName);
        return null;
    }

    /**
     * 0 is the lower bound, and an upper size of -1 below means no upper bound, so validate skips
     * that check.
     */
    public long getLowerSize() {
        return 0;
    }

    @Override
    public String getPrintableValue() {
        // Null and empty both print as "". The value is placed between quotes as is.
        return __value == null ? "\"\"" : "\"" + __value + "\"";
    }

    /**
     * Builds ASN.1 value notation that mixes quoted text with tuples for control characters. With
     * eightBitChar false, "A\nB" traces to "A" then {0,10} then "B", joined by commas and wrapped
     * in braces. The result is {"A",{0,10},"B"}.
     */
    protected String __getCharsDefnPrintableValue(boolean eightBitChar) {
        String result;
        if (__value == null || __value.length() == 0) result = "\"\"";
        else {
            StringBuilder sb = new StringBuilder();
            char[] aStringBuilder = __value.toCharArray();
            boolean hasControlChar = false;
            boolean isUnicode = false;
            boolean isLastCHARDEF = false;
            for (int i = 0; i < aStringBuilder.length; i++) {
                char element = aStringBuilder[i];
                // A control char first closes any open quoted run with a closing quote and comma,
                // or adds a comma after a previous tuple.
                if (Character.isISOControl(element)) {
                    if (isLastCHARDEF) sb.append("\",");
                    else if (isUnicode) sb.append(',');
                    if (eightBitChar) {
                        // For 8-bit chars, the tuple is {0,0,high byte,low byte}, so '\n' becomes
                        // {0,0,0,10}.
                        int l = element / 256;
                        int r = element % 256;
                        sb.append("{0,0,").append(l).append(',').append(r).append('}');
                    } else {
                        // Otherwise the tuple is {column,row} in base 16. For example, 27 gives
                        // {1,11}.
                        int l = element / 16;
                        int r = element % 16;
                        sb.append('{').append(l).append(',').append(r).append('}');
                    }
                    hasControlChar = true;
                    isUnicode = true;
                    isLastCHARDEF = false;
                } else {
                    if (i == 0)
                        sb.append('"');
                    // Reopens a quoted run after a tuple. The closing quote is added on the last
                    // char or by the next control char.
                    if (isUnicode)
                        sb.append(",\"");
                    sb.append(element);
                    if (i == aStringBuilder.length - 1)
                        sb.append('"');
                    isUnicode = false;
                    isLastCHARDEF = true;
                }
            }
            // Outer braces appear only when a tuple was written. Plain text stays a single quoted
            // string.
            if (hasControlChar) {
                sb.insert(0, '{');
                sb.append('}');
            }
            result = sb.toString();
        }
        return result;
    }

    public long getUpperSize() {
        return -1;
    }

    /**
     * Both values null counts as equal. A null argument is never equal.
     */
    public boolean hasEqualValue(Asn1StringType otherAsn1StringType) {
        if (otherAsn1StringType == null) return false;

        String av = this.__value;
        String bv = otherAsn1StringType.stringValue();

        if (av == null) return bv == null;

        return av.equals(bv);
    }

    @Override
    public int hashCode() {
        // Hashes only __value, matching hasEqualValue, so equal values give equal hashes.
        return __value == null ? 0 : __value.hashCode();
    }

    @Override
    public void resetType() {
        __resetCommons();
        // The value is cleared before the default instance is applied, so a default wins over the
        // old value. Without a default, the value stays null.
        __value = null;
        this.setIndefiniteLengthForm(false);

        if (__getDefaultInstance() != null) {
            __setTypeValue(__getDefaultInstance());
        }
    }

    public void setCDATAValue(String cdataValue) {
        this.__value = cdataValue;
    }

    public void setValue(String __value) {
        this.__value = __value;
    }

    public void setValue(byte[] bytes) throws UnsupportedEncodingException {
        if (bytes != null) {
            // Each byte is masked with 0xFF into a char in 0 to 255, so byte -23 becomes U+00E9
            // rather than a negative code.
            char[] chars = new char[bytes.length];
            for (int i = 0; i < chars.length; i++) {
                chars[i] = (char) (bytes[i] & 0xFF);
            }
            __value = new String(chars);
        } else {
            __value = null;
        }
    }

    public void setValue(byte[] bytes, String charsetName)
            throws UnsupportedEncodingException {
        if (bytes != null) __value = new String(bytes, charsetName);
        else __value = null;
    }

    public String stringValue() {
        return __value;
    }

    @Override
    public void validate() throws Asn1ValidationException {
        // An extensible PER constraint skips both size checks.
        if (!__isPerConstraintExtensible()) {
            long length = __value != null ? __value.length() : 0;

            // Throws only if both the UTF-16 length and the code point count are below the bound.
            // With a lower size of 3, a surrogate pair plus one char has length 3 and passes even
            // though it counts 2 code points.
            if ((length < getLowerSize()) && (countCodePoints(__value) < getLowerSize())) {
                throw new Asn1ValidationException(19,
                        length + " < " + getLowerSize() + " in type <" + this.getClass().getName() + ">");
            }

            // The same two measures must both exceed the bound. With an upper size of 2, a
            // surrogate pair plus one char has length 3 but counts 2, so it passes.
            if ((getUpperSize() != -1L) &&
                    (length > getUpperSize()) && (countCodePoints(__value) > getUpperSize())) {
                throw new Asn1ValidationException(20,
                        length + " > " + getUpperSize() + " in type <" + this.getClass().getName() + ">");
            }
        }
    }
}
