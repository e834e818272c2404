/*
 * Adds Parcelable support to the warning message value class. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order to rebuild an equal message.
 * Changing the order or the type of any single write without matching the read misaligns every
 * later field.
 */
package com.obvitor.tt2sdk.service.warning;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.List;

final class AutoValue_WarningInfoMessage extends $AutoValue_WarningInfoMessage {

  public static final Parcelable.Creator<AutoValue_WarningInfoMessage> CREATOR = new Parcelable.Creator<AutoValue_WarningInfoMessage>() {
    @Override
    public AutoValue_WarningInfoMessage createFromParcel(Parcel in) {
      return new AutoValue_WarningInfoMessage(
              in.readInt(),
              in.readLong(),
              in.readLong(),
              Enum.valueOf(WarningInfoType.class, in.readString()),
              in.readInt(),
              in.readInt(),
              (GeoPoint) in.readParcelable(WarningInfoMessage.class.getClassLoader()),
              in.readArrayList(WarningInfoMessage.class.getClassLoader()),
              in.readFloat(),
              in.readDouble(),
              in.readDouble(),
              in.readDouble(),
              in.readString());
    }

    @Override
    public AutoValue_WarningInfoMessage[] newArray(int size) {
      return new AutoValue_WarningInfoMessage[size];
    }
  };

  AutoValue_WarningInfoMessage(
      int priority,
      long id,
      long revision,
      WarningInfoType type,
      int distanceInMeters,
      int lengthInMeters,
      GeoPoint position,
      List<LaneStatus> laneStatuses,
      float speedLimitInKph,
      double eventSpeedInKph,
      double eventHeading,
      double relativeDirection,
      String streamName) {
    super(priority, id, revision, type, distanceInMeters, lengthInMeters, position, laneStatuses, speedLimitInKph, eventSpeedInKph, eventHeading, relativeDirection, streamName);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getPriority());
    dest.writeLong(getId());
    dest.writeLong(getRevision());
    // The name is written here so that Enum.valueOf in createFromParcel can restore it.
    dest.writeString(getType().name());
    dest.writeInt(getDistanceInMeters());
    dest.writeInt(getLengthInMeters());
    dest.writeParcelable(getPosition(), flags);
    // The list is written element by element, and readArrayList on the reading side rebuilds it as
    // an ArrayList.
    dest.writeList(getLaneStatuses());
    dest.writeFloat(getSpeedLimitInKph());
    dest.writeDouble(getEventSpeedInKph());
    dest.writeDouble(getEventHeading());
    dest.writeDouble(getRelativeDirection());
    dest.writeString(getStreamName());
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
