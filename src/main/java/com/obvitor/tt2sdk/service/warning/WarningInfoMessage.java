package com.obvitor.tt2sdk.service.warning;

import com.obvitor.tt2sdk.service.InfoMessage;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

import java.util.List;

/**
 * Information about {@link WarningInfoType}. Provided in {@link WarningInfoListener}.
 */
public abstract class WarningInfoMessage extends InfoMessage {

  /**
   * Type of the message, e.g. warning about road works.
   */
  public abstract WarningInfoType getType();

  /**
   * Distance to the event.
   */
  public abstract int getDistanceInMeters();

  /**
   * Distance coverage of the event.
   */
  public abstract int getLengthInMeters();

  /**
   * Geographical position of the event.
   */
  public abstract GeoPoint getPosition();

  /**
   * Status of the lanes on the road.
   */
  public abstract List<LaneStatus> getLaneStatuses();

  /**
   * Speed limit to be expected for incoming to the event.
   */
  public abstract float getSpeedLimitInKph();

  /**
   * Speed of the event.
   */
  public abstract double getEventSpeedInKph();

  /**
   * Direction of the event in degrees (measured clockwise).
   */
  public abstract double getEventHeading();

  /**
   * The direction of the warning in degrees relative from the current heading of the vehicle.
   */
  public abstract double getRelativeDirection();

  /**
   * Never null. Construction throws NullPointerException for null, and the shorter create supplies
   * an empty string.
   */
  public abstract String getStreamName();

  /**
   * type and streamName must be non-null or construction throws NullPointerException. position and
   * lanesStatus may be null, and the list is kept by reference.
   */
  public static WarningInfoMessage create(
      int priority,
      long id,
      long revision,
      WarningInfoType type,
      int distance,
      int length,
      GeoPoint position,
      List<LaneStatus> lanesStatus,
      float speedLimitInKph,
      double eventSpeedInKph,
      double eventHeading,
      double relativeDirection,
      String streamName) {
    return new AutoValue_WarningInfoMessage(priority, id, revision, type, distance, length, position, lanesStatus, speedLimitInKph, eventSpeedInKph, eventHeading, relativeDirection,
                                            streamName);
  }

  // Creates a message with an empty stream name
  public static WarningInfoMessage create(int priority,
                                          long id,
                                          long revision,
                                          WarningInfoType type,
                                          int distance,
                                          int length,
                                          GeoPoint position,
                                          List<LaneStatus> lanesStatus,
                                          float speedLimitInKph,
                                          double eventSpeedInKph,
                                          double eventHeading,
                                          double relativeDirection) {
    // Such a message equals one from the full create only when that one was also given an empty
    // stream name.
    return new AutoValue_WarningInfoMessage(priority, id, revision, type, distance, length, position, lanesStatus, speedLimitInKph, eventSpeedInKph, eventHeading, relativeDirection,
                                            "");
  }
}
