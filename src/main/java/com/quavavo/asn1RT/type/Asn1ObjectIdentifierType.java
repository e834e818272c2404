package com.quavavo.asn1RT.type;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.Asn1ValidationException;
import com.quavavo.asn1RT.util.ByteArray;
import com.quavavo.asn1RT.util.DynamicByteArray;
import com.quavavo.asn1RT.util.Tools;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * <p>
 * Type representing a value of an ASN.1 OBJECT IDENTIFIER type.
 * <p>
 * <b>(Other methods)</b><br>
 * <ul>
 * <li><code>{@link #byteArrayValue()}</code>: returns the encoding of the OID value, as used by the BER, DER and PER encodings. Each byte carries 7 bits of an arc; the eighth bit is set on every byte of an arc except its last one.</li>
 * <li><code>{@link #bigIntegerValue()}</code>: returns a BigInteger array of the arcs of the OID value.</li>
 * <li><code>{@link #intArrayValue()}</code>: returns an integer array of the arcs of the OID value. Arcs that do not fit in an integer are truncated.</li>
 * <li><code>{@link #longArrayValue()}</code>: returns a long array of the arcs of the OID value.</li>
 * <li><code>{@link #setValue(byte[])}</code>: sets the value of the type from an encoded value, in the same form as the output of the method <code>byteArrayValue()</code>.</li>
 * </ul>
 */
public class Asn1ObjectIdentifierType extends Asn1Type {

    //--------------------------------------------------
    //Object Identifier-specific static methods.
    //--------------------------------------------------

    /**
     * Encodes the given arcs.
     * @return Encoding of all the given arcs.
     */
    public static byte[] getEncodingFromOIDBigIntegerArcs(
        BigInteger[] arcs, // Arcs to encode.
        boolean isRelative) { // If true, the first two arcs are not combined into a single subidentifier.
        if (arcs == null) {
            return null;
        } else if (arcs.length == 0) {
            return new byte[0];
        }
        DynamicByteArray encoding = new DynamicByteArray(32);
        int i = 0;
        if (!isRelative) {
            if (arcs.length < 2) {
                // In absolute mode, fewer than two arcs, or a null first or second arc, gives an
                // empty encoding rather than null.
                return new byte[0];
            }
            BigInteger firstArc = arcs[0];
            if (firstArc == null || arcs[1] == null) {
                return new byte[0];
            }
            byte[] bnBuffer;
            int firstArc_int = firstArc.intValue();
            // A second arc that fits in an int is combined in int arithmetic. A larger second arc
            // is added as a BigInteger instead, so a value like 2.4294967296 gives 4294967376.
            if (arcs[1].longValue() <= ((long)Integer.MAX_VALUE)) {
                int secondArc_int = arcs[1] == null ? 0 : arcs[1].intValue();
                // Absolute OIDs pack the first two arcs into one subidentifier as first * 40 +
                // second. For example, 1.2.840 starts with 1 * 40 + 2 = 42, and 2.999 starts with
                // 80 + 999 = 1079.
                BigInteger castedObjId = BigInteger.valueOf(firstArc_int * 40 + secondArc_int);
                bnBuffer = Tools.get7BitsArrayFrom8BitsArray(castedObjId.toByteArray());
            } else {
                BigInteger castedObjId = arcs[1].add(BigInteger.valueOf(firstArc_int * 40));
                bnBuffer = Tools.get7BitsArrayFrom8BitsArray(castedObjId.toByteArray());
            }
            encoding.addBytes(bnBuffer);
            i = 2;
        }
        while (i < arcs.length) {
            // Null arcs after the first two are skipped, so they add nothing to the encoding.
            if (arcs[i] != null) {
                byte[] bnBuffer = Tools.get7BitsArrayFrom8BitsArray(arcs[i].toByteArray());
                encoding.addBytes(bnBuffer);
            }
            i++;
        }
        return encoding.toByteArray();
    }

    /**
     * Encodes the given arcs.
     * @return Encoding of all the given arcs.
     */
    public static byte[] getEncodingFromOIDLongArcs(
        long[] arcs, // Arcs to encode.
        boolean isRelative) { // If true, the first two arcs are not combined into a single subidentifier.
        if (arcs == null) {
            return null;
        } else if (arcs.length == 0) {
            return new byte[0];
        }
        DynamicByteArray encoding = new DynamicByteArray(32);
        int i = 0;
        if (!isRelative) {
            if (arcs.length < 2) {
                return new byte[0];
            }
            // Here the first two arcs are combined in int arithmetic after narrowing each long.
            // For example, 1.3 gives 43.
            byte[] bnBuffer = Tools.get7BitsArrayFromLong((int)arcs[0] * 40 + (int)arcs[1]);
            encoding.addBytes(bnBuffer);
            i = 2;
        }
        while (i < arcs.length) {
            byte[] bnBuffer = Tools.get7BitsArrayFromLong(arcs[i]);
            // A null buffer from the conversion adds nothing to the encoding.
            if (bnBuffer != null) {
                encoding.addBytes(bnBuffer);
            }
            i++;
        }
        return encoding.toByteArray();
    }

    public static BigInteger[] getOIDBigIntegerArcsFromEncoding(byte[] encoding, boolean isRelative) {
        if (encoding == null) {
            return null;
        } else if (encoding.length == 0) {
            // An empty encoding yields null here but an empty array in getOIDLongArcsFromEncoding.
            // As a result, bigIntegerValue() and stringValue() return null for it while
            // longArrayValue() returns an empty array.
            return null;
        }
        List<BigInteger> oid = new ArrayList<BigInteger>();
        int offset = 0;
        // offset and length describe the bytes of the subidentifier being collected. length counts
        // the closing byte as well, so it restarts at 1.
        int length = 1;
        for (int i = 0; i < encoding.length; i++) {
            // A byte with the high bit clear closes the current subidentifier. Trailing bytes that
            // all have the high bit set never close one, so they add no arc.
            if ((encoding[i] & 0x80) == 0) { // Last byte of the Base 128 encoding.
                BigInteger b;
                b = new BigInteger(Tools.get8BitsArrayFrom7BitsArray(encoding, offset, length));
                if (oid.size() == 0 && !isRelative) {
                    // The first subidentifier holds the first two arcs (first * 40 + second).
                    if (b.longValue() <= Integer.MAX_VALUE) {
                        int b_int = b.intValue();
                        // This reverses the packing of the first two arcs. The quotient is capped
                        // at 2 because first arc 2 allows second arcs of 40 and above. For
                        // example, 42 splits into 1 and 2, and 1079 gives 26, which is capped to
                        // 2, leaving 1079 - 80 = 999.
                        int firstArc_int = b_int / 40;
                        if (firstArc_int > 2) {
                            firstArc_int = 2;
                        }
                        int secondArc_int = b_int - firstArc_int * 40;
                        oid.add(BigInteger.valueOf(firstArc_int));
                        b = BigInteger.valueOf(secondArc_int);
                    } else {
                        final BigInteger cst40 = BigInteger.valueOf(40);
                        final BigInteger cst2 = BigInteger.valueOf(2);
                        // This is the same split for subidentifiers above Integer.MAX_VALUE, done
                        // in BigInteger arithmetic. The first arc is therefore always 2 on this
                        // path.
                        BigInteger firstArc_BigI = b.divide(cst40);
                        if (firstArc_BigI.compareTo(cst2) > 0) {
                            firstArc_BigI = cst2;
                        }
                        b = b.subtract(firstArc_BigI.multiply(cst40));
                        oid.add(firstArc_BigI);
                    }
                }
                oid.add(b);
                // The next subidentifier starts right after the byte that closed this one.
                offset = i + 1;
                length = 1;
            } else { // Not the last byte of the Base 128 encoding.
                length++;
            }
        }
        int oid_size = oid.size();
        BigInteger[] arcs = new BigInteger[oid_size];
        for (int i = 0; i < oid_size;i ++) {
            arcs[i] = oid.get(i);
        }
        return arcs;
    }

    public static long[] getOIDLongArcsFromEncoding(byte[] encoding, boolean isRelative) {
        if (encoding == null) {
            return null;
        } else if (encoding.length == 0) {
            return new long[0];
        }
        List<Long> oid = new ArrayList<Long>();
        int offset = 0;
        int length = 1;
        for (int i = 0; i < encoding.length; i++) {
            if ((encoding[i] & 0x80) == 0) { // Last byte of the Base 128 encoding.
                Long b;
                b = new Long(Tools.getLongFrom7BitsArray(encoding, offset, length));
                if (oid.size() == 0 && !isRelative) {
                    int b_int = b.intValue();
                    // This is the same split as in the BigInteger decoder. For example, 43 decodes
                    // to 1.3 and 1079 decodes to 2.999.
                    int firstArc_int = b_int / 40;
                    if (firstArc_int > 2) {
                        firstArc_int = 2;
                    }
                    int secondArc_int = b_int - firstArc_int * 40;
                    oid.add(new Long(firstArc_int));
                    b = new Long(secondArc_int);
                }
                oid.add(b);
                offset = i + 1;
                length = 1;
            } else { // Not the last byte of the Base 128 encoding.
                length++;
            }
        }
        int oid_size = oid.size();
        long[] arcs = new long[oid_size];
        for (int i = 0; i < oid_size;i ++) {
            arcs[i] = oid.get(i).longValue();
        }
        return arcs;
    }

    //--------------------------------------------------
    //Object Identifier-specific attribute.
    //--------------------------------------------------

    private byte[] encoding;
    /**
     * The object descriptor is kept apart from the value. equals() and hashCode() ignore it.
     */
    private Asn1ObjectDescriptorType objectDescriptor; // Object Descriptor for this object class.

    //--------------------------------------------------
    //Object Identifier-specific constructors.
    //--------------------------------------------------

    /**
     * Default constructor. The value is reset to the default value.
     */
    public Asn1ObjectIdentifierType() {
        resetType();
    }

    /**
     * Constructor with a base object identifier and additional arcs appended to it.
     */
    public Asn1ObjectIdentifierType(Asn1ObjectIdentifierType oid, int[] arcs) {
        if (oid == null) {
            throw new IllegalArgumentException("oid should not be null.");
        }
        int[] fullArcs = null;
        if (arcs == null) {
            this.__setTypeValue(oid);
            return;
        } else {
            // The base arcs pass through intArrayValue(), so base arcs beyond the int range wrap
            // before the extra arcs are appended.
            int[] oidArcs = oid.intArrayValue();
            fullArcs = new int[oidArcs.length + arcs.length];
            int j = 0;
            for (int i = 0; i < oidArcs.length; i++) {
                fullArcs[j] = oidArcs[i];
                j += 1;
            }
            for (int i = 0; i < arcs.length; i++) {
                fullArcs[j] = arcs[i];
                j += 1;
            }
        }
        this.setValue(fullArcs);
    }

    /**
     * Constructor with other types. See the matching <b>setValue()</b> method.
     */
    public Asn1ObjectIdentifierType(int[] etherValue) {
        this.setValue(etherValue);
    }

    public Asn1ObjectIdentifierType(long[] etherValue) {
        this.setValue(etherValue);
    }

    //--------------------------------------------------
    //Object Identifier-specific methods.
    //--------------------------------------------------

    /**
     * Gets all the arcs of the current Object Identifier type as big integer numbers (BigInteger array).
     */
    public BigInteger[] bigIntegerValue() {
        if (encoding == null) {
            return null;
        }
        return getOIDBigIntegerArcsFromEncoding(encoding, false);
    }

    /**
     * Gets the encoding of the current Object Identifier type.
     */
    public byte[] byteArrayValue() {
        // This returns the stored array itself, not a copy. Changing its bytes changes this value,
        // its equality and its hash code.
        return encoding;
    }

    /**
     * Gets all the arcs of the current Object Identifier type as int array.
     */
    public int[] intArrayValue() {
        long[] longArcs = getOIDLongArcsFromEncoding(encoding, false);
        if (longArcs == null) {
            return null;
        }
        int[] intArcs = new int[longArcs.length];
        for (int i = 0; i < intArcs.length; i++) {
            // This narrowing cast wraps any arc above Integer.MAX_VALUE.
            intArcs[i] = (int)longArcs[i];
        }
        return intArcs;
    }

    /**
     * Gets all the arcs of the current Object Identifier type as long array.
     */
    public long[] longArrayValue() {
        return getOIDLongArcsFromEncoding(encoding, false);
    }

    /**
     * Gets the AsnObjectDescriptor value.
     * @return The AsnObjectDescriptor value.
     */
    public Asn1ObjectDescriptorType getObjectDescriptor() {
        return this.objectDescriptor;
    }

    /**
     * Sets the object identifier of the current type with big integer numbers.
     * @param v1 Value for the first number. Typically 0 (ITU-T), 1 (ISO) or 2 (joint-ISO-ITU-T).
     * @param v2 Value for second number.
     * @param suppl Supplementary numbers (0 to n).
     */
    public void setValue(
        int v1,
        int v2,
        BigInteger[] suppl) {
        // A null suppl gives an OID of just the two given arcs. Null entries inside suppl are left
        // out of the encoding.
        int suppl_size = (suppl == null) ? 0 : suppl.length;
        BigInteger[] arcs = new BigInteger[suppl_size + 2];
        arcs[0] = BigInteger.valueOf(v1);
        arcs[1] = BigInteger.valueOf(v2);
        for (int i = 0; i < suppl_size; i++) {
            arcs[i + 2] = suppl[i];
        }
        encoding = getEncodingFromOIDBigIntegerArcs(arcs, false);
    }

    /**
     * Sets the Object Descriptor of the current asn value.
     */
    public void setObjectDescriptor(Asn1ObjectDescriptorType objectDescriptor) {
        this.objectDescriptor = objectDescriptor;
    }

    /**
     * Sets the Object Identifier properties of the current type with a dotted string.
     * Examples of input dotted strings: 1.2.3.4, 0.19, itu-t(0).recommendation(0).x, iso(1).member-body(2).840.
     * Tokens with misplaced parentheses are ignored. If the first two arcs cannot be determined, the encoding is set to an empty array.
     * @param value String representing the object identifier.
     */
    public void setValue(String value) {
        if (value == null) {
            encoding = null;
            return;
        }
        StringTokenizer st;
        String token;
        int i;
        // StringTokenizer drops empty tokens, so "1..2" and ".1.2." both parse as 1.2.
        st = new StringTokenizer(value, ".");
        int nbTokens = st.countTokens();
        if (nbTokens == 0) {
            encoding = new byte[0];
            return;
        }
        BigInteger[] result = null;
        BigInteger firstArcBigIntegerValue = null;
        int tokenIndex = 0;
        i = -1; // The first arc (value 0, 1 or 2).
        int j = -1; // The second arc (text or number associated to first arc value).
        String p = null;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            // The following code computes:
            // - token: the string before the "(". If there is no "(", this is the whole token.
            // - p: the string between "(" and ")", or null if there are no parentheses.
            int parenthesesOpeningIndex = token.indexOf('(');
            int parenthesesClosingIndex = token.indexOf(')');
            if (parenthesesOpeningIndex == -1 && parenthesesClosingIndex == -1) { // No "(" and no ")": the whole token is the ASN.1 value.
                p = null;
            } else if (parenthesesOpeningIndex != -1 && parenthesesClosingIndex > parenthesesOpeningIndex) {// A "(", and a ")" behind: Everything in-between is the ASN.1 value.
                p = token.substring(parenthesesOpeningIndex + 1, parenthesesClosingIndex);
                token = token.substring(0, parenthesesOpeningIndex);
            } else { // Misplaced parentheses: the token is skipped.
                // A skipped token still uses up its index. Its slot in result stays null, and null
                // arcs are left out of the encoding.
                tokenIndex++;
                continue;
            }
            if (tokenIndex == 0) {
                // The first token is matched by its name or its digit before the parenthesis; any
                // value in parentheses is not read. A token such as "foo(1)" therefore leaves i at
                // -1 and the whole value gets an empty encoding.
                if ("itu-t".equals(token) || "ccitt".equals(token) || "itu-r".equals(token) || "0".equals(token)) {
                    i = 0;
                } else if ("iso".equals(token) || "1".equals(token)) {
                    i = 1;
                } else if ("joint-iso-itu-t".equals(token) || "joint-iso-ccitt".equals(token) || "2".equals(token)) {
                    i = 2;
                }
            } else if (tokenIndex == 1) {
                // For first arcs 0 and 1, the second arc is recognised by name or by digit.
                // Otherwise the value in parentheses, or else the token itself, is parsed as an
                // int. If parsing fails, j stays -1.
                if (i == 0) {
                    if ("recommendation".equals(token) || "0".equals(token)) {
                        j = 0;
                    } else if ("question".equals(token) || "1".equals(token)) {
                        j = 1;
                    } else if ("administration".equals(token) || "2".equals(token)) {
                        j = 2;
                    } else if ("network-operator".equals(token) || "3".equals(token)) {
                        j = 3;
                    } else if ("identified-organization".equals(token) || "4".equals(token)) {
                        j = 4;
                    } else {
                        try {
                            if (p != null) {
                                j = Integer.parseInt(p);
                            } else {
                                j = Integer.parseInt(token);
                            }
                        } catch (Exception e) {}
                    }
                } else if (i == 1) {
                    if ("standard".equals(token) || "0".equals(token)) {
                        j = 0;
                    } else if ("registration-authority".equals(token) || "1".equals(token)) {
                        j = 1;
                    } else if ("member-body".equals(token) || "2".equals(token)) {
                        j = 2;
                    } else if ("identified-organization".equals(token) || "3".equals(token)) {
                        j = 3;
                    } else {
                        try {
                            if (p != null) {
                                j = Integer.parseInt(p);
                            } else {
                                j = Integer.parseInt(token);
                            }
                        } catch (Exception e) {}
                    }
                } else {
                    // For first arc 2, or an unrecognised first token, the second arc is parsed as
                    // a BigInteger, so it may exceed the int range. If parsing fails,
                    // firstArcBigIntegerValue stays null.
                    try {
                        if (p != null) {
                            firstArcBigIntegerValue = new BigInteger(p);
                        } else {
                            firstArcBigIntegerValue = new BigInteger(token);
                        }
                    } catch (Exception e) {}
                }
            }
            else if (tokenIndex == 2) {
                // The array of remaining arcs is created on reaching the third token. It is sized
                // from the token count taken before the loop, so every token from the third on has
                // a slot at tokenIndex - 2.
                result = new BigInteger[(nbTokens - 2)];
                // Under 0.0 (recommendation), a single lowercase letter in the third position
                // stands for 1 to 26. For example, itu-t(0).recommendation(0).x gives 0.0.24. A
                // slot filled here is not parsed again below.
                if (j == 0 && token.length() == 1 &&
                    token.charAt(0) >= 'a' && token.charAt(0) <= 'z') {
                    result[tokenIndex - 2] = BigInteger.valueOf(
                        token.charAt(0) - 'a' + 1);
                }
            }
            // Each remaining arc comes from the value in parentheses if there is one, otherwise
            // from the whole token. An unparsable arc stays null and is left out of the encoding.
            if (result != null) {
                int resultI = tokenIndex - 2;
                if (result[resultI] == null) {
                    try {
                        if (p != null) {
                            result[resultI] = new BigInteger(p);
                        } else {
                            result[resultI] = new BigInteger(token);
                        }
                    } catch (Exception e) {}
                }
            }
            tokenIndex++;
        }
        // A usable first arc and a usable second arc are both required. If either is missing, the
        // encoding becomes an empty array rather than null.
        if (i < 0 || (j < 0 && firstArcBigIntegerValue == null)) {
            encoding = new byte[0];
        } else {
            int result_size = (result == null) ? 0 : result.length;
            BigInteger[] finalResult = new BigInteger[result_size + 2];
            finalResult[0] = BigInteger.valueOf(i);
            finalResult[1] = firstArcBigIntegerValue != null ? firstArcBigIntegerValue : BigInteger.valueOf(j);
            for (i = 0; i < result_size; i++) {
                finalResult[i + 2] = result[i];
            }
            encoding = getEncodingFromOIDBigIntegerArcs(finalResult, false);
        }
    }

    /**
     * Sets the object identifier of the current type with the following parameters:
     * - value: object identifier in its encoded form, as returned by byteArrayValue().
     */
    public void setValue(byte[] value) {
        // The given array is stored as is, and it is not checked here. Use validate() to check
        // that the last byte ends an arc.
        this.encoding = value;
    }

    /**
     * Sets the object identifier of the current type with int numbers.
     * @param suppl All the arcs of the object identifier.
     */
    public void setValue(int[] suppl) {
        if (suppl == null) {
            encoding = null;
        } else {
            long[] longArray = new long[suppl.length];
            for (int i = 0; i < longArray.length; i++) {
                longArray[i] = (long)suppl[i];
            }
            setValue(longArray);
        }
    }

    /**
     * Sets the object identifier of the current type with long numbers.
     */
    public void setValue(long[] value) {
        encoding = value == null ? null : getEncodingFromOIDLongArcs(value, false);
    }

    /**
     * Gets the dotted string representing the current object identifier.
     * @return Dotted string representing the current object identifier. This string can be then used in the setValue() method for parsing.
     */
    public String stringValue() {
        // This returns null when the encoding is null or empty. Otherwise the dotted output can be
        // passed back to setValue(String).
        BigInteger[] arcs = bigIntegerValue();
        if (arcs == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arcs.length; i++) {
            if (i > 0) {
                sb.append('.');
            }
            sb.append(arcs[i].toString());
        }
        return sb.toString();
    }

    //--------------------------------------------------
    //Object-specific methods.
    //--------------------------------------------------

    @Override
    public String getPrintableValue() {
        StringBuilder sb = new StringBuilder(64);
        sb.append('{');
        if (encoding != null && encoding.length > 0) {
            BigInteger[] oid =
                getOIDBigIntegerArcsFromEncoding(encoding, false);
            if (oid != null && oid.length > 0) {
                int oid_length = oid.length;
                int oidFirst_int = oid_length >= 1 ? oid[0].intValue() : -1;
                // A negative second arc, or one above Integer.MAX_VALUE, becomes -1. That matches
                // no name, so the arc is printed from oid[1] itself.
                int oidSecond_int =
                    oid_length >= 2 && oid[1].signum() >= 0 &&
                    oid[1].longValue() <= Integer.MAX_VALUE ?
                    oid[1].intValue() :
                    -1;
                // For a non-empty decoded value, absolute decoding always adds two arcs for the
                // first subidentifier, so oid[1] is present. 0.5 is printed as itu-r(0); every
                // other 0.x is printed as itu-t(0).
                sb.append(oidFirst_int == 0 ? (oid_length >= 2 && oidSecond_int == 5 ? "itu-r(0)" : "itu-t(0)") : oidFirst_int == 1 ? "iso(1)" : oidFirst_int == 2 ? "joint-iso-itu-t(2)" : String.valueOf(oidFirst_int));
                sb.append(' ');
                sb.append(oidFirst_int == 0 ? (oidSecond_int == 0 ? "recommendation(0)" : oidSecond_int == 1 ? "question(1)" : oidSecond_int == 2 ? "administration(2)" : oidSecond_int == 3 ? "network-operator(3)" : oidSecond_int == 4 ? "identified-organization(4)" : oidSecond_int == 5 ? "r-recommendation(5)" : oid[1].toString()) : oidFirst_int == 1 ? (oidSecond_int == 0 ? "standard(0)" : oidSecond_int == 1 ? "registration-authority(1)" : oidSecond_int == 2 ? "member-body(2)" : oidSecond_int == 3 ? "identified-organization(3)" : oid[1].toString()) : oid[1].toString());
                if (oid_length >= 3) {
                    sb.append(' ');
                    int i = 2;
                    String oidValue = oid[i].toString();
                    // This mirrors setValue(String): under 0.0, a third arc from 1 to 26 is shown
                    // as its letter. For example, 24 prints as "x(24)", and 1.2.840 prints as
                    // "{iso(1) member-body(2) 840}".
                    if (oidFirst_int == 0 && oidSecond_int == 0) {
                        int oidChar = oid[i].intValue();
                        if (oidChar >= 1 && oidChar <= 26) {
                            oidValue = new Character((char)('a' + oidChar - 1)) + "(" + String.valueOf(oidChar) + ")";
                        }
                    }
                    sb.append(oidValue);
                    i++;
                    while (i < oid_length) {
                        sb.append(' ');
                        oidValue = oid[i].toString();
                        sb.append(oidValue);
                        i++;
                    }
                }
            }
        }
        sb.append('}');
        return sb.toString();
    }

    /**
     * Gets the type name of Object Identifier.
     * @return The type name of Object Identifier.
     */
    @Override
    public String getTypeName() {
        return "OBJECT IDENTIFIER";
    }

    /**
     * Resets the value to the default value.
     */
    @Override
    public void resetType() {
        // The order matters here: the value and descriptor are cleared first, and then a default
        // instance, if one exists, overwrites the value.
        __resetCommons();
        this.setValue((byte[])null);
        this.objectDescriptor = null;
        if (__getDefaultInstance() != null) {
            this.__setTypeValue(__getDefaultInstance());
        }
    }

    //--------------------------------------------------
    //Comparison methods.
    //--------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Asn1ObjectIdentifierType)) {
            return false;
        }
        return hasEqualValue((Asn1ObjectIdentifierType) o);
    }

    /**
     * Compares the given object encoding to the current object encoding and returns true if and only if they are identical.
     * @param other Other Java object used for comparison.
     * @return Boolean answer.
     */
    public boolean hasEqualValue(Asn1ObjectIdentifierType other) {
        // Only the encoding bytes are compared. Two null encodings are equal, but a null encoding
        // never equals an empty one.
        if (other == null) {
            return false;
        } else if (encoding == null) {
            return other.byteArrayValue() == null;
        } else if (other.byteArrayValue() == null ||
                   other.byteArrayValue().length != encoding.length) {
            return false;
        }
        for (int i = 0; i < encoding.length; i++) {
            if (other.byteArrayValue()[i] != encoding[i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        if (encoding == null) {
            return 0;
        }
        int hash = 1;
        for (int i = 0; i < encoding.length; i++) {
            // The hash is computed over the same bytes that hasEqualValue compares, which keeps
            // equals() and hashCode() consistent. Overflow simply wraps.
            hash = hash * 31 + encoding[i];
        }
        return hash;
    }

    //--------------------------------------------------
    //Internal object-specific methods.
    //--------------------------------------------------

    /**
     * (Used internally). Returns the UNIVERSAL tag number of the ASN.1 Object Identifier type.
     */
    @Override
    protected int __getUniversalTagNumber() {
        // UNIVERSAL tag number 6 is OBJECT IDENTIFIER.
        return 6;
    }

    /**
     * (Used internally, but should not be used). Returns the name of the XER tag for object identifier (OBJECT_IDENTIFIER).
     */
    @Override
    protected String __getXerTag () {
        return "OBJECT_IDENTIFIER";
    }

    /**
     * (Used internally, but should not be used). Tries to read a value from a BER reader.
     * @param binReader BER reader to use as the source of information to fill this type.
     * @param isStringType Passed on to the BER reader.
     * @param readFirstTag Passed on to the BER reader.
     * @param contentsLen Passed on to the BER reader.
     */
    @Override
    protected void __read(Asn1TypeBerReader binReader, boolean isStringType, boolean readFirstTag, long contentsLen) throws Asn1Exception {
        binReader.__decodeObjectIdentifierType(this, isStringType, readFirstTag, contentsLen);
    }

    /**
     * (Used internally, but should not be used). Tries to read value from a JSONER reader.
     * @param jsonerReader JSONER reader to use as the source of information to fill this type.
     */
    @Override
    protected void __read(Asn1TypeJSONerReader jsonerReader) throws Asn1Exception {
        jsonerReader.__decodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Tries to read value from a PER reader.
     * @param perReader PER reader to use as the source of information to fill this type.
     */
    @Override
    protected void __read(Asn1TypePerReader perReader) throws Asn1Exception {
        perReader.__decodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Tries to read value from a XER reader.
     * @param xerReader XER reader to use as the source of information to fill this type.
     */
    @Override
    protected void __read(Asn1TypeXerReader xerReader) throws Asn1Exception {
        xerReader.__decodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Reads from an XER value.
     * @param xerReader XER reader to use as the source of information to fill this type.
     * @param stringBetweenTags String between XER start and end tags.
     */
    @Override
    protected void __readValue(Asn1TypeXerReader xerReader, String stringBetweenTags) throws Asn1ValidationException {
        xerReader.__decodeObjectIdentifierValue(this, stringBetweenTags);
    }

    /**
     * (Used internally). Sets the properties of the current type with the properties of the given type instance.
     * Resets the current type if the given instance is null.
     * @param source Other Java object used as the source.
     */
    @Override
    protected void __setTypeValue(Asn1Type source) {
        if (source == null) {
            this.resetType();
            return;
        }
        else if (source instanceof Asn1ObjectIdentifierType) {
            // The source's encoding array becomes shared by both instances. A source of any other
            // type leaves this value unchanged.
            this.setValue(((Asn1ObjectIdentifierType)source).byteArrayValue());
        }
    }

    /**
     * (Used internally, but should not be used). Writes this type with BER rules, without forcing implicit tag.
     * @param binWriter BER writer to use as the destination of the writing operation.
     */
    @Override
    protected void __write(Asn1TypeBerWriter binWriter) throws Asn1Exception {
        binWriter.__encodeObjectIdentifierType(this, __getUniversalTagNumber(), 1);
    }

    /**
     * (Used internally, but should not be used). Writes this type with BER rules forcing implicit tag.
     * @param binWriter BER writer to use as the destination of the writing operation.
     * @param forcedTagValue Forced tag value.
     * @param forcedTagClass Forced tag class.
     */
    @Override
    protected void __write(Asn1TypeBerWriter binWriter, int forcedTagValue, int forcedTagClass) throws Asn1Exception {
        binWriter.__encodeObjectIdentifierType(this, forcedTagValue, forcedTagClass);
    }

    /**
     * (Used internally, but should not be used). Writes this type with JSONER rules.
     * @param jsonerWriter JSONER writer to use as the destination of the writing operation.
     */
    @Override
    protected void __write(Asn1TypeJSONerWriter jsonerWriter) throws Asn1Exception {
        jsonerWriter.__encodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Writes this type with PER rules.
     * @param perWriter PER writer to use as the destination of the writing operation.
     */
    @Override
    protected void __write(Asn1TypePerWriter perWriter) throws Asn1Exception {
        perWriter.__encodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Writes this type with XER rules.
     * @param xerWriter XER writer to use as the destination of the writing operation.
     */
    @Override
    protected void __write(Asn1TypeXerWriter xerWriter) throws Asn1Exception {
        xerWriter.__encodeObjectIdentifierType(this);
    }

    /**
     * (Used internally, but should not be used). Returns the XER value to write between XER start and end tags.
     * @param xerWriter XER writer to use as the destination of the writing operation.
     */
    @Override
    protected String __writeValue(Asn1TypeXerWriter xerWriter) {
        return xerWriter.__encodeObjectIdentifierValue(this);
    }

    //--------------------------------------------------
    //Validation methods.
    //--------------------------------------------------

    /**
     * Validates the value of this type: the encoding must not be empty and its last byte must end an arc.
     * @throws Asn1ValidationException If this type cannot be valid according to ASN.1 specifications.
     */
    @Override
    public void validate() throws Asn1ValidationException {
        // Both a null and an empty encoding are rejected.
        if (encoding == null ||
            encoding.length == 0) {
            throw new Asn1ValidationException(
                18,
                "at least two arcs with first arc being 0, 1 or 2 and all arcs being positive or zero should be defined in type <" + getClass().getName() + ">");
        }
        // A final byte with the high bit set leaves the last subidentifier unfinished, and the
        // decoders would drop it.
        if ((encoding[encoding.length - 1] & 0x80) != 0) {
            throw new Asn1ValidationException(
                18,
                "last arc is not properly encoded (the most significant bit of the last byte should be '0' in '" +
                ByteArray.byteArrayToHexString(encoding, null, -1) +
                "') in type <" + getClass().getName() + ">");
        }
    }
}
