/*
 * Transit states a public-transport attribute can report, one value at a time.
 */
package com.obvitor.tt2sdk.configuration;

public enum TransitStatus {
  LOADING,
  AN_ADA_USE,
  A_BIKE_LOAD,
  DOOR_OPEN,
  CHARGING,
  AT_STOP_LINE
}
