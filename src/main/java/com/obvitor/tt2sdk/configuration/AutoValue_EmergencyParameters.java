/*
 * Immutable holder of a single lightbarSirenInUse flag, which alone decides equality and the hash.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_EmergencyParameters extends EmergencyParameters {

  private final boolean lightbarSirenInUse;

  AutoValue_EmergencyParameters(
      boolean lightbarSirenInUse) {
    this.lightbarSirenInUse = lightbarSirenInUse;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EmergencyParameters) {
      EmergencyParameters that = (EmergencyParameters) o;
      return (this.lightbarSirenInUse == that.getLightbarSirenInUse());
    }
    return false;
  }

  @Override
  public boolean getLightbarSirenInUse() {
    return lightbarSirenInUse;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The start value 1 times 1000003 gives 1000003, so true hashes to 1000003 XOR 1231 and false
    // to 1000003 XOR 1237.
    h$ ^= lightbarSirenInUse ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "EmergencyParameters{"
        + "lightbarSirenInUse=" + lightbarSirenInUse
        + "}";
  }

}
