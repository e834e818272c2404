/*
 * Reads bytes as UTF-8 text; malformed sequences become replacement characters instead of throwing
 * DecodeException.
 */
package com.obvitor.tt2sdk.decode.decoder;

import java.nio.charset.StandardCharsets;

public class PlainTextDecoder implements Decoder<String> {

  @Override
  public String decode(byte[] data) {
    return new String(data, StandardCharsets.UTF_8);
  }
}
