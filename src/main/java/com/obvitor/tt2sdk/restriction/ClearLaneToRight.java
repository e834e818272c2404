/*
 * Holds one clear-lane-to-right restriction as seven immutable fields and exposes them through the
 * getters that ClearLaneToRightSign declares. The package-private constructor throws
 * NullPointerException when the type, either zone id list, the lane list or the vehicle type is
 * null, and stores text messages and temporal validity as given, including null. equals and
 * hashCode are built from the same seven fields in the same order, so equal objects hash alike.
 * Comparison runs against any ClearLaneToRightSign via getters.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link ClearLaneToRightSign}.
 * Text messages and temporal validity may be null.
 */
final class ClearLaneToRight extends ClearLaneToRightSign {

  /**
   * Set once; included in equality and hashing like the other six fields.
   */
  private final RestrictionType type;
  private final List<Long> relevanceZoneIds;
  private final List<Long> detectionZoneIds;
  private final List<Integer> relevantLanes;
  private final VehicleType vehicleType;
  private final List<MessageText> textMessages;
  private final TemporalValidity temporalValidity;

  /**
   * Checks follow parameter order, so the exception message names the first null required
   * argument.
   */
  ClearLaneToRight(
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
    // Not checked, so these two fields are the only nullable state, and equals and hashCode guard
    // them.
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
    // Returns true at once for the same reference.
    if (o == this) {
      return true;
    }
    // Any ClearLaneToRightSign qualifies, not only this class; a null argument fails instanceof,
    // so the method returns false.
    if (o instanceof ClearLaneToRightSign) {
      ClearLaneToRightSign that = (ClearLaneToRightSign) o;
      // Compares lists element by element in order; a null optional field on one side matches only
      // null on the other.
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
    // For each field in equals order, multiplies by 1000003 and XORs in its hash, letting int
    // overflow wrap; the first step gives 1000003 ^ type.hashCode(), and null optional fields add
    // 0.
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
    // Renders all seven fields; an absent optional field shows as null.
    return "ClearLaneToRight{type=" + type + ", relevanceZoneIds=" + relevanceZoneIds
        + ", detectionZoneIds=" + detectionZoneIds + ", relevantLanes=" + relevantLanes
        + ", vehicleType=" + vehicleType + ", textMessages=" + textMessages
        + ", temporalValidity=" + temporalValidity + "}";
  }

}
