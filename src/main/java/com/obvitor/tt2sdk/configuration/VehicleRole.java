/*
 * Roles a DynamicConfiguration can take, each optionally paired with a role attribute.
 */
package com.obvitor.tt2sdk.configuration;

public enum VehicleRole {
  DEFAULT,
  DANGEROUS_GOODS,
  PUBLIC_TRANSPORT,
  EMERGENCY,
  PEDESTRIAN_SPECIAL,
  COMMERCIAL_GOODS
}
