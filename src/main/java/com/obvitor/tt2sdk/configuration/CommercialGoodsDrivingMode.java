/*
 * Fixed set of driving modes usable wherever a VehicleRoleAttribute is expected.
 */
package com.obvitor.tt2sdk.configuration;

public enum CommercialGoodsDrivingMode implements VehicleRoleAttribute {

  NORMAL_PRIORITY_DRIVING,

  ECO_DRIVING,

  PLATOON_DRIVE,
}
