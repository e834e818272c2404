/*
 * Holds the eighteen values of a traffic light info message as final fields and gives
 * TrafficLightInfoMessage value behaviour on top of them. Each abstract getter returns its field,
 * and equals, hashCode and toString all go through the values in the same declaration order. The
 * constructor is the only way to fill the fields, and it rejects null for the five reference-typed
 * values. AutoValue_TrafficLightInfoMessage extends this class and adds Parcel writing and
 * reading, rebuilding messages through this constructor.
 */
package com.obvitor.tt2sdk.service.trafficlight;

import com.obvitor.tt2sdk.visualisation.GeoPoint;

abstract class $AutoValue_TrafficLightInfoMessage extends TrafficLightInfoMessage {

  /**
   * Each field is named after the getter that returns it. All of them are final, so none can be
   * reassigned once the message is built.
   */
  private final int getPriority;
  private final long getId;
  private final long getRevision;
  private final String getProfile;
  private final GeoPoint getLocation;
  private final float getSpeedLimitInMps;
  private final float getSpeedAdviceInMps;
  private final int getDistanceInMeters;
  private final TrafficLightState getTrafficLightState;
  private final TrafficLightManeuver getTrafficLightManeuver;
  private final int getTimeToChangeInMillis;
  private final int getTimeToChangeSigmaInMillis;
  private final int getMinEndTimeInMillis;
  private final int getMaxEndTimeInMillis;
  private final ReasonForWaiting getReasonForWaiting;
  private final boolean isConflictingTraffic;
  private final boolean isPassedStopline;
  private final int SignalGroupId;

  /**
   * The constructor is package-private, so callers outside this package cannot call it directly.
   * Primitive values are stored as given with no range check, so for example a negative distance
   * or time passes through unchanged.
   */
  $AutoValue_TrafficLightInfoMessage(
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
    this.getPriority = getPriority;
    this.getId = getId;
    this.getRevision = getRevision;
    // Null checks run in parameter order, so when several values are null the exception names the
    // first one. For example, a null profile together with a null location reports "Null
    // getProfile".
    if (getProfile == null) {
      throw new NullPointerException("Null getProfile");
    }
    this.getProfile = getProfile;
    if (getLocation == null) {
      throw new NullPointerException("Null getLocation");
    }
    this.getLocation = getLocation;
    this.getSpeedLimitInMps = getSpeedLimitInMps;
    this.getSpeedAdviceInMps = getSpeedAdviceInMps;
    this.getDistanceInMeters = getDistanceInMeters;
    if (getTrafficLightState == null) {
      throw new NullPointerException("Null getTrafficLightState");
    }
    this.getTrafficLightState = getTrafficLightState;
    if (getTrafficLightManeuver == null) {
      throw new NullPointerException("Null getTrafficLightManeuver");
    }
    this.getTrafficLightManeuver = getTrafficLightManeuver;
    this.getTimeToChangeInMillis = getTimeToChangeInMillis;
    this.getTimeToChangeSigmaInMillis = getTimeToChangeSigmaInMillis;
    this.getMinEndTimeInMillis = getMinEndTimeInMillis;
    this.getMaxEndTimeInMillis = getMaxEndTimeInMillis;
    if (getReasonForWaiting == null) {
      throw new NullPointerException("Null getReasonForWaiting");
    }
    this.getReasonForWaiting = getReasonForWaiting;
    this.isConflictingTraffic = isConflictingTraffic;
    this.isPassedStopline = isPassedStopline;
    this.SignalGroupId = SignalGroupId;
  }

  @Override
  @Deprecated
  public int SignalGroupId() {
    return SignalGroupId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TrafficLightInfoMessage, not only this class, and compares through the other
    // object's getters. Any implementation returning the same eighteen values therefore counts as
    // equal.
    if (o instanceof TrafficLightInfoMessage) {
      TrafficLightInfoMessage that = (TrafficLightInfoMessage) o;
      // Floats are compared by their bit patterns via Float.floatToIntBits rather than ==. As a
      // result, two NaN speeds count as equal while 0.0f and -0.0f do not. hashCode uses the same
      // bits, which keeps equal messages at equal hashes.
      return (this.getPriority == that.getPriority())
           && (this.getId == that.getId())
           && (this.getRevision == that.getRevision())
           && (this.getProfile.equals(that.getProfile()))
           && (this.getLocation.equals(that.getLocation()))
           && (Float.floatToIntBits(this.getSpeedLimitInMps) == Float.floatToIntBits(that.getSpeedLimitInMps()))
           && (Float.floatToIntBits(this.getSpeedAdviceInMps) == Float.floatToIntBits(that.getSpeedAdviceInMps()))
           && (this.getDistanceInMeters == that.getDistanceInMeters())
           && (this.getTrafficLightState.equals(that.getTrafficLightState()))
           && (this.getTrafficLightManeuver.equals(that.getTrafficLightManeuver()))
           && (this.getTimeToChangeInMillis == that.getTimeToChangeInMillis())
           && (this.getTimeToChangeSigmaInMillis == that.getTimeToChangeSigmaInMillis())
           && (this.getMinEndTimeInMillis == that.getMinEndTimeInMillis())
           && (this.getMaxEndTimeInMillis == that.getMaxEndTimeInMillis())
           && (this.getReasonForWaiting.equals(that.getReasonForWaiting()))
           && (this.isConflictingTraffic == that.isConflictingTraffic())
           && (this.isPassedStopline == that.isPassedStopline())
           && (this.SignalGroupId == that.SignalGroupId());
    }
    // Null also lands here, because null is not an instance of any type.
    return false;
  }

  @Override
  public int getDistanceInMeters() {
    return getDistanceInMeters;
  }

  @Override
  public long getId() {
    return getId;
  }

  @Override
  public GeoPoint getLocation() {
    return getLocation;
  }

  @Override
  public int getMaxEndTimeInMillis() {
    return getMaxEndTimeInMillis;
  }

  @Override
  public int getMinEndTimeInMillis() {
    return getMinEndTimeInMillis;
  }

  @Override
  public int getPriority() {
    return getPriority;
  }

  @Override
  public String getProfile() {
    return getProfile;
  }

  @Override
  public ReasonForWaiting getReasonForWaiting() {
    return getReasonForWaiting;
  }

  @Override
  public long getRevision() {
    return getRevision;
  }

  @Override
  public float getSpeedAdviceInMps() {
    return getSpeedAdviceInMps;
  }

  @Override
  public float getSpeedLimitInMps() {
    return getSpeedLimitInMps;
  }

  @Override
  public int getTimeToChangeInMillis() {
    return getTimeToChangeInMillis;
  }

  @Override
  public int getTimeToChangeSigmaInMillis() {
    return getTimeToChangeSigmaInMillis;
  }

  @Override
  public TrafficLightManeuver getTrafficLightManeuver() {
    return getTrafficLightManeuver;
  }

  @Override
  public TrafficLightState getTrafficLightState() {
    return getTrafficLightState;
  }

  @Override
  public int hashCode() {
    // Starts from 1, then for each value, in the same order as equals, multiplies by 1000003 and
    // XORs in that value's hash. Both the values and their order therefore affect the result, and
    // int overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getPriority;
    h$ *= 1000003;
    // A long is folded by XORing its high half into its low half, and the compound assignment then
    // keeps only the low 32 bits. Example: getId 4294967298 (2^32 + 2) gives 1 ^ 4294967298 =
    // 4294967299, whose low 32 bits contribute 3.
    h$ ^= (getId >>> 32) ^ getId;
    h$ *= 1000003;
    h$ ^= (getRevision >>> 32) ^ getRevision;
    h$ *= 1000003;
    h$ ^= getProfile.hashCode();
    h$ *= 1000003;
    h$ ^= getLocation.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(getSpeedLimitInMps);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(getSpeedAdviceInMps);
    h$ *= 1000003;
    h$ ^= getDistanceInMeters;
    h$ *= 1000003;
    h$ ^= getTrafficLightState.hashCode();
    h$ *= 1000003;
    h$ ^= getTrafficLightManeuver.hashCode();
    h$ *= 1000003;
    h$ ^= getTimeToChangeInMillis;
    h$ *= 1000003;
    h$ ^= getTimeToChangeSigmaInMillis;
    h$ *= 1000003;
    h$ ^= getMinEndTimeInMillis;
    h$ *= 1000003;
    h$ ^= getMaxEndTimeInMillis;
    h$ *= 1000003;
    h$ ^= getReasonForWaiting.hashCode();
    h$ *= 1000003;
    // Booleans hash as 1231 for true and 1237 for false, the same constants Boolean.hashCode uses.
    h$ ^= isConflictingTraffic ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= isPassedStopline ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= SignalGroupId;
    return h$;
  }

  @Override
  public boolean isConflictingTraffic() {
    return isConflictingTraffic;
  }

  @Override
  public boolean isPassedStopline() {
    return isPassedStopline;
  }

  @Override
  public String toString() {
    // Lists every value under its field name in declaration order. The output begins with
    // TrafficLightInfoMessage rather than this class's own name.
    return "TrafficLightInfoMessage{"
        + "getPriority=" + getPriority + ", "
        + "getId=" + getId + ", "
        + "getRevision=" + getRevision + ", "
        + "getProfile=" + getProfile + ", "
        + "getLocation=" + getLocation + ", "
        + "getSpeedLimitInMps=" + getSpeedLimitInMps + ", "
        + "getSpeedAdviceInMps=" + getSpeedAdviceInMps + ", "
        + "getDistanceInMeters=" + getDistanceInMeters + ", "
        + "getTrafficLightState=" + getTrafficLightState + ", "
        + "getTrafficLightManeuver=" + getTrafficLightManeuver + ", "
        + "getTimeToChangeInMillis=" + getTimeToChangeInMillis + ", "
        + "getTimeToChangeSigmaInMillis=" + getTimeToChangeSigmaInMillis + ", "
        + "getMinEndTimeInMillis=" + getMinEndTimeInMillis + ", "
        + "getMaxEndTimeInMillis=" + getMaxEndTimeInMillis + ", "
        + "getReasonForWaiting=" + getReasonForWaiting + ", "
        + "isConflictingTraffic=" + isConflictingTraffic + ", "
        + "isPassedStopline=" + isPassedStopline + ", "
        + "SignalGroupId=" + SignalGroupId
        + "}";
  }

}
