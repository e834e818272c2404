/*
 * Turns each byte into two uppercase hex characters, high nibble first; null gives an empty
 * string, as does an empty array.
 */
package com.obvitor.tt2sdk.support;

/**
 * Hex dump of message payloads for the log.
 */
public final class ByteFormatter {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private ByteFormatter() {
    }

    public static String toHex(byte[] data) {
        if (data == null) {
            return "";
        }
        char[] out = new char[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            // The & 0xF drops the sign bits that >> shifts in, so byte -1 becomes FF.
            out[2 * i] = HEX[(data[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[data[i] & 0xF];
        }
        return new String(out);
    }

    public static String format(byte[] data) {
        return toHex(data);
    }
}
