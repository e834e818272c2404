/*
 * Adds Android Parcelable support to the route value. writeToParcel writes the ID, name and
 * maneuver list in that order, and CREATOR reads them back in the same order through the
 * null-checking constructor.
 */
package com.obvitor.tt2sdk.service.route;

import android.os.Parcelable;

import java.util.UUID;

final class AutoValue_Route extends $AutoValue_Route {

  AutoValue_Route(
      UUID routeId,
      String name,
      java.util.List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers) {
    super(routeId, name, vehicleIntersectionManeuvers);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeSerializable(this.getRouteId());
    dest.writeString(this.getName());
    // The reads in createFromParcel must match these three writes exactly in order.
    dest.writeList(this.getVehicleIntersectionManeuvers());
  }

  public static final Parcelable.Creator<AutoValue_Route> CREATOR = new Parcelable.Creator<AutoValue_Route>() {
    @Override
    public AutoValue_Route createFromParcel(android.os.Parcel in) {
      // Arguments are evaluated left to right, so the reads follow the write order. The list is
      // read with Route's class loader so its maneuver elements can be rebuilt.
      return new AutoValue_Route(
        (UUID) in.readSerializable(),
        in.readString(),
        in.readArrayList(Route.class.getClassLoader()));
    }

    @Override
    public AutoValue_Route[] newArray(int size) {
      return new AutoValue_Route[size];
    }
  };
}
