/*
 * Defines an enumeration of sixteen root values, 0 through 15, each matched by position to an
 * identifier: "default" at 0, "taxi" at 12 and "reserved3" at 15.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class VehicleRole extends Asn1EnumeratedType {
  @Override
  protected String[] __getRootIdentifierSet() {
    return this.rootIdentifiers;
  }

  @Override
  protected long[] __getRootValueSet() {
    return this.rootValues;
  }

  /**
   * Values run consecutively from zero, so each value equals its index in rootIdentifiers; a new
   * entry must go into both arrays at the same position.
   */
  private static final long[] rootValues = {
      0L,
      1L,
      2L,
      3L,
      4L,
      5L,
      6L,
      7L,
      8L,
      9L,
      10L,
      11L,
      12L,
      13L,
      14L,
      15L
  };

  private static final String[] rootIdentifiers = {
      "default",
      "publicTransport",
      "specialTransport",
      "dangerousGoods",
      "roadWork",
      "rescue",
      "emergency",
      "safetyCar",
      "agriculture",
      "commercial",
      "military",
      "roadOperator",
      "taxi",
      "reserved1",
      "reserved2",
      "reserved3"
  };

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleRole)) {
      return false;
    }
    return super.equals(obj);
  }

  @Override
  public String getReferenceTypeName() {
    return super.getTypeName();
  }

  @Override
  public String getTypeName() {
    return "VehicleRole";
  }
}
