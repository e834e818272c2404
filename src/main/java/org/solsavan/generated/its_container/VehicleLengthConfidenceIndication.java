/*
 * Defines an enumeration with five root values, 0 through 4, each paired by position with an
 * identifier, so 3 is "trailerPresenceIsUnknown" and 4 is "unavailable".
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class VehicleLengthConfidenceIndication extends Asn1EnumeratedType {
  @Override
  protected String[] __getRootIdentifierSet() {
    return this.rootIdentifiers;
  }

  @Override
  protected long[] __getRootValueSet() {
    return this.rootValues;
  }

  /**
   * Kept in step with rootIdentifiers position by position; both arrays are static and returned as
   * is by the getters above, so every instance shares them.
   */
  private static final long[] rootValues = {
      0L,
      1L,
      2L,
      3L,
      4L
  };

  private static final String[] rootIdentifiers = {
      "noTrailerPresent",
      "trailerPresentWithKnownLength",
      "trailerPresentWithUnknownLength",
      "trailerPresenceIsUnknown",
      "unavailable"
  };

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof VehicleLengthConfidenceIndication)) {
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
    return "VehicleLengthConfidenceIndication";
  }
}
