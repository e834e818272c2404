/*
 * Immutable AutoValue role attribute with a single flag telling whether the lightbar or siren is
 * in use.
 */
package com.obvitor.tt2sdk.configuration;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class EmergencyParameters implements VehicleRoleAttribute {

  public static EmergencyParameters create(boolean lightbarSirenInUse) {
    return new AutoValue_EmergencyParameters(lightbarSirenInUse);
  }

  public abstract boolean getLightbarSirenInUse();
}
