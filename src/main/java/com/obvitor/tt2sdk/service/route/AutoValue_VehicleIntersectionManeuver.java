/*
 * Adds Android Parcelable support to the maneuver value by writing its three IDs as longs and
 * reading them back in the same order.
 */
package com.obvitor.tt2sdk.service.route;

import android.os.Parcelable;

final class AutoValue_VehicleIntersectionManeuver extends $AutoValue_VehicleIntersectionManeuver {

  AutoValue_VehicleIntersectionManeuver(
      long intersectionId,
      long ingressLaneId,
      long egressLaneId) {
    super(intersectionId, ingressLaneId, egressLaneId);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    // The order is intersection, ingress, then egress, and createFromParcel depends on it.
    dest.writeLong(this.getIntersectionId());
    dest.writeLong(this.getIngressLaneId());
    dest.writeLong(this.getEgressLaneId());
  }

  public static final Parcelable.Creator<AutoValue_VehicleIntersectionManeuver> CREATOR
    = new Parcelable.Creator<AutoValue_VehicleIntersectionManeuver>() {
    @Override
    public AutoValue_VehicleIntersectionManeuver createFromParcel(android.os.Parcel in) {
      // Java evaluates arguments left to right, so the three reads fill intersection, ingress and
      // egress in the order they were written.
      return new AutoValue_VehicleIntersectionManeuver(
        in.readLong(), in.readLong(), in.readLong());
    }

    @Override
    public AutoValue_VehicleIntersectionManeuver[] newArray(int size) {
      return new AutoValue_VehicleIntersectionManeuver[size];
    }
  };
}
