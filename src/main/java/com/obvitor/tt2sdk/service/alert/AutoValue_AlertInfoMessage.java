/*
 * Parcelable form of the alert message. It writes the five fields to a Parcel, and CREATOR
 * rebuilds an instance by reading them back in the same order.
 */
package com.obvitor.tt2sdk.service.alert;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AlertInfoMessage extends $AutoValue_AlertInfoMessage {

  AutoValue_AlertInfoMessage(
      int priority,
      long id,
      long revision,
      String message,
      long until) {
    super(priority, id, revision, message, until);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The write order is int, long, long, string, long. It must match the read order in
    // createFromParcel exactly, or the fields would be read back misaligned.
    dest.writeInt(getPriority());
    dest.writeLong(getId());
    dest.writeLong(getRevision());
    dest.writeString(getMessage());
    dest.writeLong(getUntil());
  }

  @Override
  public int describeContents() {
    // Zero means the content has no file descriptors.
    return 0;
  }

  /**
   * Android looks up this public static CREATOR field to unmarshal the class from a Parcel.
   */
  public static final Parcelable.Creator<AutoValue_AlertInfoMessage> CREATOR = new Parcelable.Creator<AutoValue_AlertInfoMessage>() {
    @Override
    public AutoValue_AlertInfoMessage createFromParcel(Parcel in) {
      return new AutoValue_AlertInfoMessage(
          in.readInt(),
          in.readLong(),
          in.readLong(),
          in.readString(),
          in.readLong());
    }

    @Override
    public AutoValue_AlertInfoMessage[] newArray(int size) {
      return new AutoValue_AlertInfoMessage[size];
    }
  };
}
