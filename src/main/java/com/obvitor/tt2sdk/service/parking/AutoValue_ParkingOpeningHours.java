/*
 * Makes ParkingOpeningHours parcelable: the six ints pass to the superclass constructor,
 * writeToParcel writes them, and CREATOR rebuilds an instance by reading them back in the same
 * fixed order.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParkingOpeningHours extends $AutoValue_ParkingOpeningHours {

  AutoValue_ParkingOpeningHours(
      int openingHour,
      int openingMinute,
      int openingSecond,
      int closingHour,
      int closingMinute,
      int closingSecond) {
    super(openingHour, openingMinute, openingSecond, closingHour, closingMinute, closingSecond);
  }

  /**
   * Writes the six ints in constructor order, which is the order CREATOR reads them back.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getOpeningHour());
    dest.writeInt(getOpeningMinute());
    dest.writeInt(getOpeningSecond());
    dest.writeInt(getClosingHour());
    dest.writeInt(getClosingMinute());
    dest.writeInt(getClosingSecond());
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel carries no file descriptors or other special objects, only plain
    // ints.
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ParkingOpeningHours> CREATOR = new Parcelable.Creator<AutoValue_ParkingOpeningHours>() {
    @Override
    public AutoValue_ParkingOpeningHours createFromParcel(Parcel in) {
      // Java evaluates the six readInt calls left to right, matching the write order; if the
      // writes were reordered, for example minute before hour, the opening hour would come back as
      // the minute.
      return new AutoValue_ParkingOpeningHours(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_ParkingOpeningHours[] newArray(int size) {
      return new AutoValue_ParkingOpeningHours[size];
    }
  };
}
