/*
 * Decodes bytes into a fresh DENM binding on every call through Asn1Decoder's shared decodeInto,
 * which raises DecodeException on failure.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.denm_pdu_descriptions.DENM;

public class DenmDecoder extends Asn1Decoder<DENM> {

  public DenmDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public DENM decode(byte[] data) throws DecodeException {
    DENM denm = new DENM();
    this.decodeInto(data, denm);
    return denm;


  }
}
