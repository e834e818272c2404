/*
 * Adds Android Parcel support to TrafficLightManeuver. The three direction flags are written as
 * ints in the order straight, left, right, and the object is rebuilt by reading them back in that
 * order through the parent constructor.
 */
package com.obvitor.tt2sdk.service.trafficlight;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_TrafficLightManeuver extends $AutoValue_TrafficLightManeuver {

    AutoValue_TrafficLightManeuver(
        boolean allowedStraight,
        boolean allowedLeft,
        boolean allowedRight) {
    super(
        allowedStraight,
        allowedLeft,
        allowedRight);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Each flag is written as 1 or 0, and createFromParcel treats only 1 as true. Both sides use
    // the same order, so they must change together.
    parcel.writeInt(isAllowedStraight() ? 1 : 0);
    parcel.writeInt(isAllowedLeft() ? 1 : 0);
    parcel.writeInt(isAllowedRight() ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Parcel finds this by the name CREATOR, including when a message reads its nested maneuver.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoValue_TrafficLightManeuver> CREATOR
      = new Parcelable.Creator<AutoValue_TrafficLightManeuver>() {
    @Override
    public AutoValue_TrafficLightManeuver createFromParcel(Parcel parcel) {
      return new AutoValue_TrafficLightManeuver(
          parcel.readInt() == 1,
          parcel.readInt() == 1,
          parcel.readInt() == 1
      );
    }

    @Override
    public AutoValue_TrafficLightManeuver[] newArray(int size) {
      return new AutoValue_TrafficLightManeuver[size];
    }
  };

}
