/*
 * Decodes bytes into a new SSEM binding on every call; ASN.1 failures in decodeInto surface as
 * DecodeException.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.ssem_pdu_descriptions.SSEM;

public class SsemDecoder extends Asn1Decoder<SSEM> {

  public SsemDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public SSEM decode(byte[] data) throws DecodeException {
    SSEM ssem = new SSEM();
    this.decodeInto(data, ssem);
    return ssem;
  }
}
