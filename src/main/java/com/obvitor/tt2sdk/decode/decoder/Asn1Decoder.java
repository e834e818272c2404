package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Decodes asn1 data. It requires an instantiated ASN.1 decoder. It is the abstract parental for every
 * different ASN1 message.
 */
public abstract class Asn1Decoder<T extends Asn1Type> implements Decoder<T> {

  /**
   * Must never be null; the constructor checks for this.
   */
  private final IDecoder decoder;

  protected Asn1Decoder(IDecoder decoder) {
    if (decoder == null) {
      throw new NullPointerException("decoder must not be null");
    }
    this.decoder = decoder;
  }


  /**
   * Fills the caller's binding in place. Asn1Exception is wrapped so callers only have to handle
   * DecodeException.
   */
  protected void decodeInto(byte[] data, T messageBinding) throws DecodeException {
    try {
      decoder.decode(data, messageBinding);
    } catch (Asn1Exception e) {
      throw new DecodeException("An error occurred while decoding binary data into an Asn1Type message structure.", e);
    }


  }
}
