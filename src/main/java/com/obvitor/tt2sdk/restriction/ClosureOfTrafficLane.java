/*
 * Holds one restriction as seven immutable fields behind the getters that RightLaneEndsBase
 * requires; RightLaneEndsBase.create builds it with the type RIGHT_LANE_ENDS. The package-private
 * constructor throws NullPointerException for a null type, either zone id list, the lane list or
 * the vehicle type. Text messages and temporal validity may be null. equals accepts any
 * RightLaneEndsBase with equal values, and hashCode mixes the same seven fields in the same order.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link RightLaneEndsBase}.
 * Text messages and temporal validity may be null.
 */
final class ClosureOfTrafficLane extends RightLaneEndsBase {

  /**
   * Whatever RestrictionType is passed in is kept and compared; this class does not check which
   * constant it is.
   */
  private final RestrictionType type;
  private final List<Long> relevanceZoneIds;
  private final List<Long> detectionZoneIds;
  private final List<Integer> relevantLanes;
  private final VehicleType vehicleType;
  private final List<MessageText> textMessages;
  private final TemporalValidity temporalValidity;

  /**
   * Validates the required arguments in parameter order, so the first null one decides the
   * exception message.
   */
  ClosureOfTrafficLane(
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
    // Unchecked assignments, so these two fields are the only ones equals and hashCode must treat
    // as possibly null.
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
    // Returns true for the same reference without comparing fields.
    if (o == this) {
      return true;
    }
    // Any RightLaneEndsBase can be equal to this one; a null argument or another type returns
    // false.
    if (o instanceof RightLaneEndsBase) {
      RightLaneEndsBase that = (RightLaneEndsBase) o;
      // Lists are compared in order, element by element; for the two optional fields, null equals
      // only null.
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
    // Starting at 1, multiplies by 1000003 and XORs in each field hash in equals order, with int
    // overflow wrapping; the first step gives 1000003 ^ type.hashCode(), and null optional fields
    // add 0.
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
    // Names the class and prints all seven fields, with null for an absent optional one.
    return "ClosureOfTrafficLane{type=" + type + ", relevanceZoneIds=" + relevanceZoneIds
        + ", detectionZoneIds=" + detectionZoneIds + ", relevantLanes=" + relevantLanes
        + ", vehicleType=" + vehicleType + ", textMessages=" + textMessages
        + ", temporalValidity=" + temporalValidity + "}";
  }

}
