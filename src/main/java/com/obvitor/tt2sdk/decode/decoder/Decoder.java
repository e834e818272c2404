package com.obvitor.tt2sdk.decode.decoder;

/**
 * Interface for decoders
 *
 * @param <T> data type to be decoded
 */
public interface Decoder<T> {

  /**
   * Decodes binary content into an instance of a data type defined by the generic parameter.
   *
   * @param data binary content to be decoded
   * @return decoded data type instance
   * @throws DecodeException if the binary content cannot be decoded
   */
  T decode(byte[] data) throws DecodeException;
}
