/*
 * Holds the thirteen values of one warning message in final fields, and gives them value-based
 * equality, hashing and a readable string; a subclass adds parcel support. The constructor rejects
 * a null type or streamName, but accepts a null position or laneStatuses. equals and hashCode
 * guard only those two nullable fields, so the two checks in the constructor keep them from
 * throwing. Each getter returns its field as stored.
 */
package com.obvitor.tt2sdk.service.warning;

import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.List;

abstract class $AutoValue_WarningInfoMessage extends WarningInfoMessage {

  private final int priority;

  private final long id;

  private final long revision;

  private final WarningInfoType type;

  private final int distanceInMeters;

  private final int lengthInMeters;

  private final GeoPoint position;

  private final List<LaneStatus> laneStatuses;

  private final float speedLimitInKph;

  private final double eventSpeedInKph;

  private final double eventHeading;

  private final double relativeDirection;

  private final String streamName;

  $AutoValue_WarningInfoMessage(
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
    this.priority = priority;
    this.id = id;
    this.revision = revision;
    // type must be non-null because equals and hashCode call type.equals and type.hashCode with no
    // null check.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.distanceInMeters = distanceInMeters;
    this.lengthInMeters = lengthInMeters;
    this.position = position;
    // The list is kept as passed, not copied, so later changes by the caller show through
    // getLaneStatuses, equals and hashCode.
    this.laneStatuses = laneStatuses;
    this.speedLimitInKph = speedLimitInKph;
    this.eventSpeedInKph = eventSpeedInKph;
    this.eventHeading = eventHeading;
    this.relativeDirection = relativeDirection;
    // streamName gets the same guard as type, since equals and hashCode also dereference it
    // directly.
    if (streamName == null) {
      throw new NullPointerException("Null streamName");
    }
    this.streamName = streamName;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public long getRevision() {
    return revision;
  }

  @Override
  public WarningInfoType getType() {
    return type;
  }

  @Override
  public int getDistanceInMeters() {
    return distanceInMeters;
  }

  @Override
  public int getLengthInMeters() {
    return lengthInMeters;
  }

  @Override
  public GeoPoint getPosition() {
    return position;
  }

  @Override
  public List<LaneStatus> getLaneStatuses() {
    return laneStatuses;
  }

  @Override
  public float getSpeedLimitInKph() {
    return speedLimitInKph;
  }

  @Override
  public double getEventSpeedInKph() {
    return eventSpeedInKph;
  }

  @Override
  public double getEventHeading() {
    return eventHeading;
  }

  @Override
  public double getRelativeDirection() {
    return relativeDirection;
  }

  @Override
  public String getStreamName() {
    return streamName;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order; a null position or lane list prints as "null".
    return "WarningInfoMessage{"
        + "priority=" + priority + ", "
        + "id=" + id + ", "
        + "revision=" + revision + ", "
        + "type=" + type + ", "
        + "distanceInMeters=" + distanceInMeters + ", "
        + "lengthInMeters=" + lengthInMeters + ", "
        + "position=" + position + ", "
        + "laneStatuses=" + laneStatuses + ", "
        + "speedLimitInKph=" + speedLimitInKph + ", "
        + "eventSpeedInKph=" + eventSpeedInKph + ", "
        + "eventHeading=" + eventHeading + ", "
        + "relativeDirection=" + relativeDirection + ", "
        + "streamName=" + streamName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any WarningInfoMessage qualifies, compared through its getters, so another implementation
    // holding the same values counts as equal.
    if (o instanceof WarningInfoMessage) {
      WarningInfoMessage that = (WarningInfoMessage) o;
      // Floating fields are compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0,
      // which keeps equals consistent with hashCode.
      return (this.priority == that.getPriority())
           && (this.id == that.getId())
           && (this.revision == that.getRevision())
           && (this.type.equals(that.getType()))
           && (this.distanceInMeters == that.getDistanceInMeters())
           && (this.lengthInMeters == that.getLengthInMeters())
           && ((this.position == null) ? (that.getPosition() == null) : this.position.equals(that.getPosition()))
           && ((this.laneStatuses == null) ? (that.getLaneStatuses() == null) : this.laneStatuses.equals(that.getLaneStatuses()))
           && (Float.floatToIntBits(this.speedLimitInKph) == Float.floatToIntBits(that.getSpeedLimitInKph()))
           && (Double.doubleToLongBits(this.eventSpeedInKph) == Double.doubleToLongBits(that.getEventSpeedInKph()))
           && (Double.doubleToLongBits(this.eventHeading) == Double.doubleToLongBits(that.getEventHeading()))
           && (Double.doubleToLongBits(this.relativeDirection) == Double.doubleToLongBits(that.getRelativeDirection()))
           && (this.streamName.equals(that.getStreamName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field the hash is multiplied by 1000003 and then XORed with that field's hash, so
    // field order changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= priority;
    h$ *= 1000003;
    // A long is folded by XORing its high 32 bits into the low 32 before the int narrowing; for
    // example id 0x1_00000002 becomes 0x1_00000003, which contributes 3.
    h$ ^= (id >>> 32) ^ id;
    h$ *= 1000003;
    h$ ^= (revision >>> 32) ^ revision;
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= distanceInMeters;
    h$ *= 1000003;
    h$ ^= lengthInMeters;
    h$ *= 1000003;
    // A null position or lane list contributes 0, which matches the null handling in equals.
    h$ ^= (position == null) ? 0 : position.hashCode();
    h$ *= 1000003;
    h$ ^= (laneStatuses == null) ? 0 : laneStatuses.hashCode();
    h$ *= 1000003;
    // Float and double fields are hashed from the same bit patterns that equals compares; the
    // doubles are then folded like the longs.
    h$ ^= Float.floatToIntBits(speedLimitInKph);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(eventSpeedInKph) >>> 32) ^ Double.doubleToLongBits(eventSpeedInKph);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(eventHeading) >>> 32) ^ Double.doubleToLongBits(eventHeading);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(relativeDirection) >>> 32) ^ Double.doubleToLongBits(relativeDirection);
    h$ *= 1000003;
    h$ ^= streamName.hashCode();
    return h$;
  }

}
