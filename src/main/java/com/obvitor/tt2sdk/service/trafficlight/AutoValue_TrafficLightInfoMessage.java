/*
 * Adds Android Parcel support to the traffic light info message. writeToParcel writes the eighteen
 * values in a fixed order, and CREATOR rebuilds a message by reading them back in exactly that
 * order. Reconstruction goes through the parent constructor, so its null checks also apply to
 * values read from a parcel.
 */
package com.obvitor.tt2sdk.service.trafficlight;

import android.os.Parcel;
import android.os.Parcelable;

import com.obvitor.tt2sdk.visualisation.GeoPoint;

final class AutoValue_TrafficLightInfoMessage extends $AutoValue_TrafficLightInfoMessage {

    AutoValue_TrafficLightInfoMessage(
        int getPriority,
        long getId,
        long getRevision,
        String getProfile,
        GeoPoint getLocation,
        float getSpeedLimitInMps,
        float getSpeedAdviceInMps,
        int getDistanceInMeters,
        TrafficLightState getTrafficLightState,
        TrafficLightManeuver getTrafficLightManeuver,
        int getTimeToChangeInMillis,
        int getTimeToChangeSigmaInMillis,
        int getMinEndTimeInMillis,
        int getMaxEndTimeInMillis,
        ReasonForWaiting getReasonForWaiting,
        boolean isConflictingTraffic,
        boolean isPassedStopline,
        int SignalGroupId) {
    super(
        getPriority,
        getId,
        getRevision,
        getProfile,
        getLocation,
        getSpeedLimitInMps,
        getSpeedAdviceInMps,
        getDistanceInMeters,
        getTrafficLightState,
        getTrafficLightManeuver,
        getTimeToChangeInMillis,
        getTimeToChangeSigmaInMillis,
        getMinEndTimeInMillis,
        getMaxEndTimeInMillis,
        getReasonForWaiting,
        isConflictingTraffic,
        isPassedStopline,
        SignalGroupId);
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {

    // The write order here must match the read order in createFromParcel one for one. Adding,
    // removing or reordering a value on one side only shifts every later read onto the wrong
    // bytes.
    parcel.writeInt(getPriority());
    parcel.writeLong(getId());
    parcel.writeLong(getRevision());
    parcel.writeString(getProfile());
    // GeoPoint and TrafficLightManeuver are nested with writeParcelable, which records their class
    // so that readParcelable can find each one's CREATOR.
    parcel.writeParcelable(getLocation(), i);
    parcel.writeFloat(getSpeedLimitInMps());
    parcel.writeFloat(getSpeedAdviceInMps());
    parcel.writeInt(getDistanceInMeters());
    // Enums are stored by name(), so renaming a constant makes Enum.valueOf throw
    // IllegalArgumentException for parcels written with the old name. Reordering the constants has
    // no effect.
    parcel.writeString(getTrafficLightState().name());
    parcel.writeParcelable(getTrafficLightManeuver(), i);
    parcel.writeInt(getTimeToChangeInMillis());
    parcel.writeInt(getTimeToChangeSigmaInMillis());
    parcel.writeInt(getMinEndTimeInMillis());
    parcel.writeInt(getMaxEndTimeInMillis());
    parcel.writeString(getReasonForWaiting().name());
    // Booleans travel as the ints 1 or 0 and are read back with == 1, so any other int would read
    // as false.
    parcel.writeInt(isConflictingTraffic() ? 1 : 0);
    parcel.writeInt(isPassedStopline() ? 1 : 0);
    parcel.writeInt(SignalGroupId());
  }

  /**
   * Returns 0 because none of the values written is a file descriptor.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Android's Parcel looks up this field by the name CREATOR at runtime. That is why it stays
   * public static, and why the unused warning is suppressed.
   */
  @SuppressWarnings("unused")
  public static final Parcelable.Creator<AutoValue_TrafficLightInfoMessage> CREATOR
      = new Parcelable.Creator<AutoValue_TrafficLightInfoMessage>() {
    @Override
    public AutoValue_TrafficLightInfoMessage createFromParcel(Parcel parcel) {
      // Nested parcelables are resolved with the class loader of TrafficLightInfoMessage.
      return new AutoValue_TrafficLightInfoMessage(
          parcel.readInt(),
          parcel.readLong(),
          parcel.readLong(),
          parcel.readString(),
          (GeoPoint) parcel.readParcelable(TrafficLightInfoMessage.class.getClassLoader()),
          parcel.readFloat(),
          parcel.readFloat(),
          parcel.readInt(),
          Enum.valueOf(TrafficLightState.class, parcel.readString()),
          (TrafficLightManeuver) parcel.readParcelable(TrafficLightInfoMessage.class.getClassLoader()),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          parcel.readInt(),
          Enum.valueOf(ReasonForWaiting.class, parcel.readString()),
          parcel.readInt() == 1,
          parcel.readInt() == 1,
          parcel.readInt()
      );
    }

    @Override
    public AutoValue_TrafficLightInfoMessage[] newArray(int size) {
      return new AutoValue_TrafficLightInfoMessage[size];
    }
  };

}
