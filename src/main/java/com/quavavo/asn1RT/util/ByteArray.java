/*
 * Stateless helpers that turn byte arrays into hexadecimal, binary and ASN.1 value text and back,
 * and that keep ordered lists of encodings. The text writers share one layout: the separator goes
 * between items, except where a line break every lineWidth items takes its place.
 * addToSortedArray, getTotalLength and getTotalByteArray work on a raw ArrayList that must hold
 * only byte[], since any other element fails the cast. Inserts keep the list ascending under
 * compare, and getTotalByteArray then joins it into one array.
 */
package com.quavavo.asn1RT.util;

import java.util.ArrayList;

/**
 * Static helpers for byte arrays: hexadecimal and binary text, reversal, and the ordered lists of
 * encodings that DER and canonical XER use for SET OF.
 */
public class ByteArray {
    /**
     * The line separator of printed values and pretty-printed encodings.
     */
    public static final String NL = "\n";

    private static final char[] UPPER_DIGITS = "0123456789ABCDEF".toCharArray();
    private static final char[] LOWER_DIGITS = "0123456789abcdef".toCharArray();

    private ByteArray() {
    }

    public static String byteArrayToHexString(byte[] bytes, String separator, int lineWidth) {
        return byteArrayToHexString(bytes, separator, lineWidth, true);
    }

    /**
     * Two digits a byte, the separator (may be null) between bytes, and a line break every lineWidth bytes when
     * lineWidth is positive.
     */
    public static String byteArrayToHexString(byte[] bytes, String separator, int lineWidth, boolean upperCase) {
        if (bytes == null) {
            return "";
        }
        char[] digits = upperCase ? UPPER_DIGITS : LOWER_DIGITS;
        StringBuilder sb = new StringBuilder(bytes.length * 3);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                // Example: bytes 01 02 03 with separator " " and lineWidth 2 give 01 02, a line
                // break, then 03.
                if (lineWidth > 0 && i % lineWidth == 0) {
                    sb.append(NL);
                } else if (separator != null) {
                    sb.append(separator);
                }
            }
            // A byte shifts with sign extension, so & 0xF is needed: (byte) 0xAB is -85, -85 >> 4
            // is -6, and -6 & 0xF is 10, giving A.
            sb.append(digits[(bytes[i] >> 4) & 0xF]).append(digits[bytes[i] & 0xF]);
        }
        return sb.toString();
    }

    /**
     * Eight binary digits a byte, laid out as in byteArrayToHexString.
     */
    public static String byteArrayToBinaryString(byte[] bytes, String separator, int lineWidth) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 9);
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                if (lineWidth > 0 && i % lineWidth == 0) {
                    sb.append(NL);
                } else if (separator != null) {
                    sb.append(separator);
                }
            }
            for (int bit = 7; bit >= 0; bit--) {
                // Bit 7 comes first, so 0x05 prints as 00000101.
                sb.append(((bytes[i] >> bit) & 1) != 0 ? '1' : '0');
            }
        }
        return sb.toString();
    }

    /**
     * Parses pairs of hexadecimal digits.
     *
     * @throws IllegalArgumentException on an odd length or a character that is not a hexadecimal digit.
     */
    public static byte[] hexStringToByteArray(String hex) {
        // An empty string passes this check and yields an empty array.
        if ((hex.length() & 1) != 0) {
            throw new IllegalArgumentException("odd number of hexadecimal digits in '" + hex + "'");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit accepts both letter cases, so "7f" and "7F" both give 0x7F.
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("'" + hex + "' is not a hexadecimal string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }

    /**
     * Parses binary digits, bit 0 being the most significant bit of byte 0; the last byte is padded with 0 bits.
     *
     * @throws IllegalArgumentException on a character other than '0' or '1'.
     */
    public static byte[] binStringToByteArray(String bin) {
        byte[] bytes = new byte[(bin.length() + 7) >> 3];
        for (int i = 0; i < bin.length(); i++) {
            char c = bin.charAt(i);
            if (c == '1') {
                // Example: "101" sets bits 0 and 2 of one byte, and 0x80 | 0x20 gives 0xA0.
                bytes[i >> 3] |= (byte) (0x80 >> (i & 7));
            } else if (c != '0') {
                throw new IllegalArgumentException("'" + bin + "' is not a binary string");
            }
        }
        return bytes;
    }

    /**
     * The ASN.1 value notation 'hex'H, with a line break every lineWidth digits when lineWidth is positive.
     */
    public static String byteArrayToAsn1PrintableValue(String hex, int lineWidth) {
        StringBuilder sb = new StringBuilder("'");
        if (hex != null) {
            for (int i = 0; i < hex.length(); i++) {
                // lineWidth counts characters, not bytes, so width 4 turns A1B2C3 into 'A1B2, a
                // line break, then C3'H.
                if (lineWidth > 0 && i > 0 && i % lineWidth == 0) {
                    sb.append(NL);
                }
                sb.append(hex.charAt(i));
            }
        }
        return sb.append("'H").toString();
    }

    /**
     * A new array holding the bytes in reverse order.
     */
    public static byte[] reverseByteArray(byte[] bytes) {
        // A null array throws NullPointerException at bytes.length.
        byte[] reversed = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            reversed[i] = bytes[bytes.length - 1 - i];
        }
        return reversed;
    }

    /**
     * Inserts an encoding in ascending order (X.690 11.6): octets compare as unsigned, and a shorter encoding
     * compares as if padded with 0 octets at its end.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void addToSortedArray(ArrayList list, byte[] bytes) {
        int i = list.size();
        // Walks back from the end and stops at the first entry that is not greater, so ascending
        // input costs one comparison per insert and equal encodings keep their insertion order.
        // Example: inserting 02 into [01, 03] stops above 01 and gives [01, 02, 03].
        while (i > 0 && compare((byte[]) list.get(i - 1), bytes) > 0) {
            i--;
        }
        list.add(i, bytes);
    }

    private static int compare(byte[] a, byte[] b) {
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // & 0xFF makes octets unsigned, so 0x80 sorts after 0x7F although its signed value is
            // -128.
            int x = i < a.length ? a[i] & 0xFF : 0;
            int y = i < b.length ? b[i] & 0xFF : 0;
            if (x != y) {
                // The difference lies in -255..255, so it cannot overflow.
                return x - y;
            }
        }
        // Reached when one array is the other plus trailing 0 octets; for example, 01 and 01 00
        // compare equal.
        return 0;
    }

    @SuppressWarnings("rawtypes")
    public static int getTotalLength(ArrayList list) {
        int length = 0;
        for (Object bytes : list) {
            length += ((byte[]) bytes).length;
        }
        return length;
    }

    /**
     * The byte arrays of the list joined in order.
     */
    @SuppressWarnings("rawtypes")
    public static byte[] getTotalByteArray(ArrayList list) {
        byte[] total = new byte[getTotalLength(list)];
        int offset = 0;
        for (Object bytes : list) {
            System.arraycopy(bytes, 0, total, offset, ((byte[]) bytes).length);
            offset += ((byte[]) bytes).length;
        }
        return total;
    }
}
