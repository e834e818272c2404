/*
 * Creates a fresh SPATEM binding for each call and fills it from the bytes through decodeInto,
 * which turns decoding errors into DecodeException.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.spatem_pdu_descriptions.SPATEM;

public class SpatemDecoder extends Asn1Decoder<SPATEM> {

  public SpatemDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public SPATEM decode(byte[] data) throws DecodeException {
    SPATEM spatem = new SPATEM();
    this.decodeInto(data, spatem);
    return spatem;
  }
}
