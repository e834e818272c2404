package com.obvitor.tt2sdk.service.trafficlight;

/**
 * Message parcels carry this enum by name, so renaming a constant changes what is written and
 * read. Reordering the constants does not.
 */
public enum ReasonForWaiting {
  /**
   * Reason is unknown.
   */
  UNKNOWN,

  /**
   * Public transport vehicle approaching.
   */
  PUBLIC_TRANSPORT_PRIORITY,

  /**
   * Emergency vehicle approaching.
   */
  EMERGENCY_VEHICLE_PRIORITY,

  /**
   * Train approaching.
   */
  TRAIN_PRIORITY,

  /**
   * The approach is blocked by a bridge in open position.
   */
  BRIDGE_OPEN,

  /**
   * Vehicle is over height.
   */
  VEHICLE_HEIGHT,

  /**
   * Weather restrictions are in place.
   */
  WEATHER,

  /**
   * A traffic jam is present.
   */
  TRAFFIC_JAM,

  /**
   * Tunnel closure ahead.
   */
  TUNNEL_CLOSURE,

  /**
   * Metering active.
   */
  METERING_ACTIVE,

  /**
   * Truck priority.
   */
  TRUCK_PRIORITY,

  /**
   * Bicycle platoon approaching.
   */
  BICYCLE_PLATOON_PRIORITY,

  /**
   * Vehicle platoon approaching.
   */
  VEHICLE_PLATOON_PRIORITY
}
