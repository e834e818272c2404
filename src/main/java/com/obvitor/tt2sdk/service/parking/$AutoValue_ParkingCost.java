/*
 * Immutable value holder for a parking cost string and a protocol version. The cost must not be
 * null. Two instances are equal when both fields match.
 */
package com.obvitor.tt2sdk.service.parking;

abstract class $AutoValue_ParkingCost extends ParkingCost {

  private final String cost;
  private final int protocolVersion;

  $AutoValue_ParkingCost(
      String cost,
      int protocolVersion) {
    // This check ensures that equals and hashCode can call methods on cost without guarding
    // against null.
    if (cost == null) {
      throw new NullPointerException("Null cost");
    }
    this.cost = cost;
    this.protocolVersion = protocolVersion;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkingCost) {
      ParkingCost that = (ParkingCost) o;
      return (this.cost.equals(that.getCost()))
          && (this.protocolVersion == that.getProtocolVersion());
    }
    return false;
  }

  @Override
  public String getCost() {
    return cost;
  }

  @Override
  public int getProtocolVersion() {
    return protocolVersion;
  }

  @Override
  public int hashCode() {
    // The hash goes 1 × 1000003 = 1000003, then XOR cost.hashCode(), then multiply by 1000003
    // again with int wraparound, then XOR protocolVersion.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cost.hashCode();
    h$ *= 1000003;
    h$ ^= protocolVersion;
    return h$;
  }

  @Override
  public String toString() {
    return "ParkingCost{"
        + "cost=" + cost
        + ", protocolVersion=" + protocolVersion
        + "}";
  }

}
