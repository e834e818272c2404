/*
 * Immutable pair of a lane number and a closed flag, with value equality and a Parcel round trip.
 * writeToParcel writes both values as ints, and CREATOR reads them back in the same order.
 */
package com.obvitor.tt2sdk.service.warning;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_LaneStatus extends LaneStatus {

  private final int laneNumber;

  private final boolean closed;

  AutoValue_LaneStatus(
      int laneNumber,
      boolean closed) {
    this.laneNumber = laneNumber;
    this.closed = closed;
  }

  @Override
  public int getLaneNumber() {
    return laneNumber;
  }

  @Override
  public boolean isClosed() {
    return closed;
  }

  @Override
  public String toString() {
    return "LaneStatus{"
        + "laneNumber=" + laneNumber + ", "
        + "closed=" + closed
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LaneStatus, compared through its getters.
    if (o instanceof LaneStatus) {
      LaneStatus that = (LaneStatus) o;
      return (this.laneNumber == that.getLaneNumber())
           && (this.closed == that.isClosed());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= laneNumber;
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h$ ^= closed ? 1231 : 1237;
    return h$;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(laneNumber);
    // The flag travels as 1 or 0; on reading, only exactly 1 becomes true.
    dest.writeInt(closed ? 1 : 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Must read laneNumber first and closed second, mirroring writeToParcel, or the values are
   * swapped.
   */
  public static final Parcelable.Creator<AutoValue_LaneStatus> CREATOR = new Parcelable.Creator<AutoValue_LaneStatus>() {
    @Override
    public AutoValue_LaneStatus createFromParcel(Parcel in) {
      return new AutoValue_LaneStatus(
          in.readInt(),
          in.readInt() == 1);
    }

    @Override
    public AutoValue_LaneStatus[] newArray(int size) {
      return new AutoValue_LaneStatus[size];
    }
  };

}
