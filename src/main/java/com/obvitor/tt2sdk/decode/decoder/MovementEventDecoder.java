/*
 * Decodes bytes into a new MovementEvent_addGrpC binding each call. An ASN.1 decoding error inside
 * decodeInto reaches the caller as DecodeException, and no partially filled binding is returned.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.addgrpc.MovementEvent_addGrpC;

public class MovementEventDecoder extends Asn1Decoder<MovementEvent_addGrpC> {

  public MovementEventDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public MovementEvent_addGrpC decode(byte[] data) throws DecodeException {
    MovementEvent_addGrpC spdp = new MovementEvent_addGrpC();
    this.decodeInto(data, spdp);
    return spdp;
  }
}
