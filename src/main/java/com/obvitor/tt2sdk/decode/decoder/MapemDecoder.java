/*
 * Decodes bytes into a newly created MAPEM binding on each call, delegating the ASN.1 work and its
 * error wrapping to decodeInto.
 */
package com.obvitor.tt2sdk.decode.decoder;

import com.quavavo.asn1RT.IDecoder;

import org.solsavan.generated.mapem_pdu_descriptions.MAPEM;

public class MapemDecoder extends Asn1Decoder<MAPEM> {

  public MapemDecoder(IDecoder decoder) {
    super(decoder);
  }

  @Override
  public MAPEM decode(byte[] data) throws DecodeException {

    MAPEM mapem = new MAPEM();
    this.decodeInto(data, mapem);

    return mapem;
  }
}
