/*
 * Immutable AutoValue role attribute that pairs a pedestrian mobility class with an extra
 * function.
 */
package com.obvitor.tt2sdk.configuration;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PedestrianParameters implements VehicleRoleAttribute {

  public static PedestrianParameters create(PedMobilityClass pedMobilityClass,
      ExtraFunction extraFunctionNumber) {
    return new AutoValue_PedestrianParameters(pedMobilityClass, extraFunctionNumber);
  }

  /**
   * Defaults to NORMAL mobility and ExtraFunction.NONE, for callers that have nothing specific to
   * report.
   */
  public static PedestrianParameters create() {
    return new AutoValue_PedestrianParameters(PedMobilityClass.NORMAL, ExtraFunction.NONE);
  }

  public abstract PedMobilityClass getMobilityClass();

  public abstract ExtraFunction getExtraFunction();
}
