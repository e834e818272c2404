/*
 * Vehicle types; TokenRequester.vehicleTypeCode turns each into the numeric code sent with token
 * requests.
 */
package com.obvitor.tt2sdk.configuration;

public enum VehicleType {
  UNKNOWN,
  PEDESTRIAN,
  CYCLIST,
  MOPED,
  MOTORCYCLE,
  PASSENGER_CAR,
  BUS,
  LIGHT_TRUCK,
  HEAVY_TRUCK,
  SPECIAL_VEHICLES,
  TRAM
}
