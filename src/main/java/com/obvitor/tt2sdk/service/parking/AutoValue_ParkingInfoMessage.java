/*
 * Parcelable form of a parking message. The primitive fields are written directly, while location,
 * cost and opening hours are written as nested Parcelables. CREATOR reads all ten values back in
 * the same order and passes them through the null-checking constructor.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ParkingInfoMessage extends $AutoValue_ParkingInfoMessage {

  AutoValue_ParkingInfoMessage(
      int priority,
      long id,
      long revision,
      String name,
      ParkingLocation location,
      ParkingCost cost,
      ParkingOpeningHours openingHours,
      int capacity,
      int freeSpace,
      int entranceHeight) {
    super(priority, id, revision, name, location, cost, openingHours, capacity, freeSpace, entranceHeight);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order is int, long, long, string, three nested Parcelables, then three ints. It must
    // match createFromParcel one for one.
    dest.writeInt(getPriority());
    dest.writeLong(getId());
    dest.writeLong(getRevision());
    dest.writeString(getName());
    // writeParcelable records each nested object's class along with its data, so the reader can
    // find the matching CREATOR before the casts in createFromParcel.
    dest.writeParcelable(getLocation(), flags);
    dest.writeParcelable(getCost(), flags);
    dest.writeParcelable(getOpeningHours(), flags);
    dest.writeInt(getCapacity());
    dest.writeInt(getFreeSpace());
    dest.writeInt(getEntranceHeight());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_ParkingInfoMessage> CREATOR = new Parcelable.Creator<AutoValue_ParkingInfoMessage>() {
    @Override
    public AutoValue_ParkingInfoMessage createFromParcel(Parcel in) {
      // The nested objects are read with this library's class loader so their classes can be
      // resolved when unmarshalling. Each result is then cast to the type the constructor expects.
      return new AutoValue_ParkingInfoMessage(
          in.readInt(),
          in.readLong(),
          in.readLong(),
          in.readString(),
          (ParkingLocation) in.readParcelable(ParkingInfoMessage.class.getClassLoader()),
          (ParkingCost) in.readParcelable(ParkingInfoMessage.class.getClassLoader()),
          (ParkingOpeningHours) in.readParcelable(ParkingInfoMessage.class.getClassLoader()),
          in.readInt(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_ParkingInfoMessage[] newArray(int size) {
      return new AutoValue_ParkingInfoMessage[size];
    }
  };
}
