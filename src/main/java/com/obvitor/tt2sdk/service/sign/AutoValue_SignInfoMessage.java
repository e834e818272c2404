/*
 * Adds Android Parcelable support to sign messages. writeToParcel writes the eleven fields in
 * constructor order, and createFromParcel reads them back in exactly that order, then rebuilds the
 * message through the constructor so its null checks run again.
 */
package com.obvitor.tt2sdk.service.sign;

import android.os.Parcelable;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

final class AutoValue_SignInfoMessage extends $AutoValue_SignInfoMessage {

  AutoValue_SignInfoMessage(
      int priority,
      long id,
      long revision,
      SignInfoType type,
      int distanceInMeters,
      float speedImMps,
      VehicleType vehicleType,
      GeoPoint position,
      java.util.List<LaneRelevancyStatus> relevantLane,
      java.util.List<MessageText> textMessages,
      String streamName) {
    super(priority, id, revision, type, distanceInMeters, speedImMps, vehicleType, position, relevantLane, textMessages, streamName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel dest, int flags) {
    dest.writeInt(this.getPriority());
    dest.writeLong(this.getId());
    dest.writeLong(this.getRevision());
    // Enums are sent as their constant names and restored through valueOf, so a name that is
    // missing from the enum on the reading side makes valueOf throw IllegalArgumentException.
    dest.writeString(this.getType().name());
    dest.writeInt(this.getDistanceInMeters());
    dest.writeFloat(this.getSpeedImMps());
    dest.writeString(this.getVehicleType().name());
    // A null position is written as null and read back as null, which matches the unchecked field.
    dest.writeParcelable(this.getPosition(), flags);
    dest.writeList(this.getRelevantLane());
    dest.writeList(this.getTextMessages());
    dest.writeString(this.getStreamName());
  }

  public static final Parcelable.Creator<AutoValue_SignInfoMessage> CREATOR = new Parcelable.Creator<AutoValue_SignInfoMessage>() {
    @Override
    public AutoValue_SignInfoMessage createFromParcel(android.os.Parcel in) {
      // Both lists are read back as ArrayList using SignInfoMessage's class loader. Left-to-right
      // argument evaluation keeps lanes before texts, as they were written.
      return new AutoValue_SignInfoMessage(
        in.readInt(),
        in.readLong(),
        in.readLong(),
        SignInfoType.valueOf(in.readString()),
        in.readInt(),
        in.readFloat(),
        VehicleType.valueOf(in.readString()),
        (GeoPoint) in.readParcelable(SignInfoMessage.class.getClassLoader()),
        in.readArrayList(SignInfoMessage.class.getClassLoader()),
        in.readArrayList(SignInfoMessage.class.getClassLoader()),
        in.readString());
    }

    @Override
    public AutoValue_SignInfoMessage[] newArray(int size) {
      return new AutoValue_SignInfoMessage[size];
    }
  };
}
