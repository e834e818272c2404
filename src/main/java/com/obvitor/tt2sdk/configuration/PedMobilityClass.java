/*
 * Mobility classes a pedestrian role attribute can carry, from NORMAL to groups.
 */
package com.obvitor.tt2sdk.configuration;

public enum PedMobilityClass {
  NORMAL,
  SLOW,
  VERY_SLOW,
  SMALL_GROUP,
  LARGE_GROUP
}
