/*
 * Parcelable form of ParkingCost. It writes the cost string and then the protocol version, and
 * CREATOR reads them back in that same order.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParkingCost extends $AutoValue_ParkingCost {

  AutoValue_ParkingCost(
      String cost,
      int protocolVersion) {
    super(cost, protocolVersion);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The string goes before the int, and createFromParcel must read them in that same order to
    // restore the fields correctly.
    dest.writeString(getCost());
    dest.writeInt(getProtocolVersion());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ParkingCost> CREATOR = new Parcelable.Creator<AutoValue_ParkingCost>() {
    @Override
    public AutoValue_ParkingCost createFromParcel(Parcel in) {
      return new AutoValue_ParkingCost(
          in.readString(),
          in.readInt());
    }

    @Override
    public AutoValue_ParkingCost[] newArray(int size) {
      return new AutoValue_ParkingCost[size];
    }
  };
}
