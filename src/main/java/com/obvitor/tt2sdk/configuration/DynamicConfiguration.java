/*
 * Immutable AutoValue pair of a VehicleRole and an optional role attribute; the one-argument
 * create passes null for the attribute, which is why its getter is marked nullable.
 */
package com.obvitor.tt2sdk.configuration;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DynamicConfiguration {

  public static DynamicConfiguration create(VehicleRole vehicleRole,
      VehicleRoleAttribute vehicleRoleAttribute) {
    return new AutoValue_DynamicConfiguration(vehicleRole, vehicleRoleAttribute);
  }

  public static DynamicConfiguration create(VehicleRole vehicleRole) {
    return DynamicConfiguration.create(vehicleRole, null);
  }

  public abstract VehicleRole getVehicleRole();

  @Nullable
  public abstract VehicleRoleAttribute getVehicleRoleAttribute();
}
