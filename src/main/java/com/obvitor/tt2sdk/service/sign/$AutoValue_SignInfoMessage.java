/*
 * Stores the eleven sign message values and returns them through the SignInfoMessage getters, plus
 * a text form that lists every field. It defines no equals or hashCode, so the ones in
 * SignInfoMessage apply, and those compare only some of the fields. AutoValue_SignInfoMessage
 * extends it with parcel support, and every SignInfoMessage.create overload ends by building that
 * subclass.
 */
package com.obvitor.tt2sdk.service.sign;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.List;

abstract class $AutoValue_SignInfoMessage extends SignInfoMessage {

  private final int priority;
  private final long id;
  private final long revision;
  private final SignInfoType type;
  private final int distanceInMeters;
  /**
   * This is 0.0f when the message is built through a create overload that takes no speed.
   */
  private final float speedImMps;
  /**
   * This is UNKNOWN when the message is built through a create overload that takes no vehicle
   * type.
   */
  private final VehicleType vehicleType;
  private final GeoPoint position;
  private final List<LaneRelevancyStatus> relevantLane;
  private final List<MessageText> textMessages;
  private final String streamName;

  /**
   * Only type, vehicleType and streamName are checked and throw NullPointerException on null.
   * Position, relevantLane and textMessages may be null and are stored as given, so their getters
   * can return null.
   */
  $AutoValue_SignInfoMessage(
      int priority,
      long id,
      long revision,
      SignInfoType type,
      int distanceInMeters,
      float speedImMps,
      VehicleType vehicleType,
      GeoPoint position,
      List<LaneRelevancyStatus> relevantLane,
      List<MessageText> textMessages,
      String streamName) {
    this.priority = priority;
    this.id = id;
    this.revision = revision;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.distanceInMeters = distanceInMeters;
    this.speedImMps = speedImMps;
    if (vehicleType == null) {
      throw new NullPointerException("Null vehicleType");
    }
    this.vehicleType = vehicleType;
    this.position = position;
    this.relevantLane = relevantLane;
    this.textMessages = textMessages;
    if (streamName == null) {
      throw new NullPointerException("Null streamName");
    }
    this.streamName = streamName;
  }

  @Override
  public int getDistanceInMeters() {
    return distanceInMeters;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public GeoPoint getPosition() {
    return position;
  }

  @Override
  public int getPriority() {
    return priority;
  }

  @Override
  public List<LaneRelevancyStatus> getRelevantLane() {
    return relevantLane;
  }

  @Override
  public long getRevision() {
    return revision;
  }

  @Override
  public float getSpeedImMps() {
    return speedImMps;
  }

  @Override
  public String getStreamName() {
    return streamName;
  }

  @Override
  public List<MessageText> getTextMessages() {
    return textMessages;
  }

  @Override
  public SignInfoType getType() {
    return type;
  }

  @Override
  public VehicleType getVehicleType() {
    return vehicleType;
  }

  /**
   * Lists all eleven fields, including the ones the inherited equals ignores, so two equal
   * messages can still print differently.
   */
  @Override
  public String toString() {
    return "SignInfoMessage{"
         + "priority=" + priority + ", "
         + "id=" + id + ", "
         + "revision=" + revision + ", "
         + "type=" + type + ", "
         + "distanceInMeters=" + distanceInMeters + ", "
         + "speedImMps=" + speedImMps + ", "
         + "vehicleType=" + vehicleType + ", "
         + "position=" + position + ", "
         + "relevantLane=" + relevantLane + ", "
         + "textMessages=" + textMessages + ", "
         + "streamName=" + streamName
        + "}";
  }

}
