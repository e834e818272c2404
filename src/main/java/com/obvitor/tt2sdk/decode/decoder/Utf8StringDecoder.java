package com.obvitor.tt2sdk.decode.decoder;

import java.nio.charset.StandardCharsets;

/**
 * Raw Decoder type; invalid UTF-8 sequences become replacement characters instead of raising
 * DecodeException.
 */
public class Utf8StringDecoder implements Decoder {

  /**
   * Decodes string content into an instance of String.
   *
   * @param data UTF-8 encoded string content
   * @return decoded data type instance
   */
  @Override
  public String decode(byte[] data) {
    return new String(data, StandardCharsets.UTF_8);
  }
}
