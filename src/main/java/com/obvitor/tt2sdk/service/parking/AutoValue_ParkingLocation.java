/*
 * Parcelable form of ParkingLocation. It writes three doubles, and CREATOR reads them back in the
 * same order.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParkingLocation extends $AutoValue_ParkingLocation {

  AutoValue_ParkingLocation(
      double latitude,
      double longitude,
      double distanceInMeters) {
    super(latitude, longitude, distanceInMeters);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order is latitude, longitude, distance, and it must match the three readDouble calls
    // below.
    dest.writeDouble(getLatitude());
    dest.writeDouble(getLongitude());
    dest.writeDouble(getDistanceInMeters());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ParkingLocation> CREATOR = new Parcelable.Creator<AutoValue_ParkingLocation>() {
    @Override
    public AutoValue_ParkingLocation createFromParcel(Parcel in) {
      // The arguments are read positionally as latitude, longitude, distance, in the order they
      // were written.
      return new AutoValue_ParkingLocation(
          in.readDouble(),
          in.readDouble(),
          in.readDouble());
    }

    @Override
    public AutoValue_ParkingLocation[] newArray(int size) {
      return new AutoValue_ParkingLocation[size];
    }
  };
}
