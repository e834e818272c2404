/*
 * Creates a new IVIM binding per call and fills it from the bytes via decodeInto; decoding errors
 * become DecodeException.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.ivim_pdu_descriptions.IVIM;

public class IvimDecoder extends Asn1Decoder<IVIM> {

  public IvimDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public IVIM decode(byte[] data) throws DecodeException {

    IVIM ivim = new IVIM();
    this.decodeInto(data, ivim);

    return ivim;
  }
}
