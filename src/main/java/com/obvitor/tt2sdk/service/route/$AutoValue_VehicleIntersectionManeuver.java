/*
 * Holds a maneuver's intersection, ingress lane and egress lane IDs as three longs, and defines
 * equality, hashing and text over them. AutoValue_VehicleIntersectionManeuver adds parcel support
 * on top.
 */
package com.obvitor.tt2sdk.service.route;

abstract class $AutoValue_VehicleIntersectionManeuver extends VehicleIntersectionManeuver {

  private final long intersectionId;
  private final long ingressLaneId;
  private final long egressLaneId;

  /**
   * Primitive IDs need no null checks, so any long value is accepted, including zero or a negative
   * number.
   */
  $AutoValue_VehicleIntersectionManeuver(
      long intersectionId,
      long ingressLaneId,
      long egressLaneId) {
    this.intersectionId = intersectionId;
    this.ingressLaneId = ingressLaneId;
    this.egressLaneId = egressLaneId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VehicleIntersectionManeuver) {
      VehicleIntersectionManeuver that = (VehicleIntersectionManeuver) o;
      return ((this.intersectionId == that.getIntersectionId())
           && (this.ingressLaneId == that.getIngressLaneId())
           && (this.egressLaneId == that.getEgressLaneId()));
    }
    return false;
  }

  @Override
  public long getEgressLaneId() {
    return egressLaneId;
  }

  @Override
  public long getIngressLaneId() {
    return ingressLaneId;
  }

  @Override
  public long getIntersectionId() {
    return intersectionId;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds each 64-bit ID into the int hash by XORing its high half onto its low half, as
    // Long.hashCode does. The compound assignment narrows the result back to int. For example,
    // 0x100000001 folds to a low half of 0.
    h$ ^= (intersectionId >>> 32) ^ intersectionId;
    h$ *= 1000003;
    h$ ^= (ingressLaneId >>> 32) ^ ingressLaneId;
    h$ *= 1000003;
    h$ ^= (egressLaneId >>> 32) ^ egressLaneId;
    return h$;
  }

  @Override
  public String toString() {
    return "VehicleIntersectionManeuver{"
         + "intersectionId=" + intersectionId + ", "
         + "ingressLaneId=" + ingressLaneId + ", "
         + "egressLaneId=" + egressLaneId
        + "}";
  }

}
