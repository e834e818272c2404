/*
 * Holds one clear-peak-time-lane restriction as seven immutable fields behind the getters that
 * ClearPeakTimeLaneBase requires, and ClearPeakTimeLaneBase.create builds it with
 * CLEAR_PEAK_TIME_LANE. The constructor throws NullPointerException for a null type, either zone
 * id list, the lane list or the vehicle type. Only text messages and temporal validity may be
 * null, and equals, hashCode and toString handle null for those two. Equality compares all seven
 * fields with any ClearPeakTimeLaneBase through its getters, and hashCode combines the same
 * fields.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link ClearPeakTimeLaneBase}.
 * Text messages and temporal validity may be null.
 */
final class ClearPeakTimeLaneValue extends ClearPeakTimeLaneBase {

  /**
   * Fixed at construction; two values differing only here are unequal.
   */
  private final RestrictionType type;
  private final List<Long> relevanceZoneIds;
  private final List<Long> detectionZoneIds;
  private final List<Integer> relevantLanes;
  private final VehicleType vehicleType;
  private final List<MessageText> textMessages;
  private final TemporalValidity temporalValidity;

  /**
   * Required arguments are checked in parameter order, and the first null one names the exception.
   */
  ClearPeakTimeLaneValue(
      RestrictionType type,
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      VehicleType vehicleType,
      List<MessageText> textMessages,
      TemporalValidity temporalValidity) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (relevanceZoneIds == null) {
      throw new NullPointerException("Null relevanceZoneIds");
    }
    this.relevanceZoneIds = relevanceZoneIds;
    if (detectionZoneIds == null) {
      throw new NullPointerException("Null detectionZoneIds");
    }
    this.detectionZoneIds = detectionZoneIds;
    if (relevantLanes == null) {
      throw new NullPointerException("Null relevantLanes");
    }
    this.relevantLanes = relevantLanes;
    if (vehicleType == null) {
      throw new NullPointerException("Null vehicleType");
    }
    this.vehicleType = vehicleType;
    // Stored without checks, so these two fields alone may be null.
    this.textMessages = textMessages;
    this.temporalValidity = temporalValidity;
  }

  @Override
  public RestrictionType getType() {
    return type;
  }

  @Override
  public List<Long> getRelevanceZoneIds() {
    return relevanceZoneIds;
  }

  @Override
  public List<Long> getDetectionZoneIds() {
    return detectionZoneIds;
  }

  @Override
  public List<Integer> getRelevantLanes() {
    return relevantLanes;
  }

  @Override
  public VehicleType getVehicleType() {
    return vehicleType;
  }

  @Override
  public List<MessageText> getTextMessages() {
    return textMessages;
  }

  @Override
  public TemporalValidity getTemporalValidity() {
    return temporalValidity;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before any field comparison.
    if (o == this) {
      return true;
    }
    // Accepts any ClearPeakTimeLaneBase and reads it through getters; null and other types yield
    // false.
    if (o instanceof ClearPeakTimeLaneBase) {
      ClearPeakTimeLaneBase that = (ClearPeakTimeLaneBase) o;
      // Lists must match element for element in order; an optional field that is null matches only
      // null.
      return type.equals(that.getType())
          && relevanceZoneIds.equals(that.getRelevanceZoneIds())
          && detectionZoneIds.equals(that.getDetectionZoneIds())
          && relevantLanes.equals(that.getRelevantLanes())
          && vehicleType.equals(that.getVehicleType())
          && (textMessages == null ? that.getTextMessages() == null : textMessages.equals(that.getTextMessages()))
          && (temporalValidity == null
              ? that.getTemporalValidity() == null
              : temporalValidity.equals(that.getTemporalValidity()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field, in equals order, is mixed in by multiplying by 1000003 and then XORing its hash,
    // with overflow wrapping; the first step gives 1000003 ^ type.hashCode(), and a null optional
    // field adds 0.
    int h = 1;
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= relevanceZoneIds.hashCode();
    h *= 1000003;
    h ^= detectionZoneIds.hashCode();
    h *= 1000003;
    h ^= relevantLanes.hashCode();
    h *= 1000003;
    h ^= vehicleType.hashCode();
    h *= 1000003;
    h ^= (textMessages == null) ? 0 : textMessages.hashCode();
    h *= 1000003;
    h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Labels the output ClearPeakTimeLane, not the class name, and lists all seven fields.
    return "ClearPeakTimeLane{type=" + type + ", relevanceZoneIds=" + relevanceZoneIds
        + ", detectionZoneIds=" + detectionZoneIds + ", relevantLanes=" + relevantLanes
        + ", vehicleType=" + vehicleType + ", textMessages=" + textMessages
        + ", temporalValidity=" + temporalValidity + "}";
  }

}
