/*
 * Reads bytes as UTF-8 text; malformed sequences are replaced with replacement characters rather
 * than failing.
 */
package com.obvitor.tt2sdk.decode.decoder;

import java.nio.charset.StandardCharsets;

public class StringDecoder implements Decoder {

    @Override
    public String decode(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
