/*
 * Holds one detour restriction as seven immutable fields behind the getters that DetourBase
 * requires, and DetourBase.create builds it with the type DETOUR. The package-private constructor
 * throws NullPointerException for a null type, either zone id list, the lane list or the vehicle
 * type. Text messages and temporal validity may be null. equals matches any DetourBase with equal
 * values read through getters, and hashCode combines the same seven fields, so equal objects hash
 * alike.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link DetourBase}.
 * Text messages and temporal validity may be null.
 */
final class Detour extends DetourBase {

  /**
   * Set once and included in both equality and hashing.
   */
  private final RestrictionType type;
  private final List<Long> relevanceZoneIds;
  private final List<Long> detectionZoneIds;
  private final List<Integer> relevantLanes;
  private final VehicleType vehicleType;
  private final List<MessageText> textMessages;
  private final TemporalValidity temporalValidity;

  /**
   * Null checks run in parameter order; the first null required argument names the exception.
   */
  Detour(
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
    // Left unchecked, so equals and hashCode null-guard only these two fields.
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
    // Identity short-circuit that compares no fields.
    if (o == this) {
      return true;
    }
    // Any DetourBase qualifies; null or an unrelated object returns false.
    if (o instanceof DetourBase) {
      DetourBase that = (DetourBase) o;
      // Lists must be equal element by element in the same order; a null optional field matches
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
    // In equals order, multiplies by 1000003 and XORs in each field hash, with overflow wrapping;
    // the first step gives 1000003 ^ type.hashCode(), and null optional fields add 0.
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
    // Prints all seven fields, with null for an absent optional one.
    return "Detour{type=" + type + ", relevanceZoneIds=" + relevanceZoneIds
        + ", detectionZoneIds=" + detectionZoneIds + ", relevantLanes=" + relevantLanes
        + ", vehicleType=" + vehicleType + ", textMessages=" + textMessages
        + ", temporalValidity=" + temporalValidity + "}";
  }

}
