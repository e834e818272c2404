/*
 * Immutable AutoValue role attribute holding the transit fields of a public-transport vehicle:
 * embarkation, block, journey, line, occupancy, company, vehicle id, status, schedule and
 * importance.
 */
package com.obvitor.tt2sdk.configuration;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PublicTransportParameters implements VehicleRoleAttribute {

  /**
   * Arguments pass to the AutoValue constructor by position, so swapping two of the many short
   * parameters still compiles but stores them under the wrong getters; callers must cast larger
   * values to short, and such casts wrap, for example 40000 becomes -25536.
   */
  public static PublicTransportParameters create(boolean embarkationStatus, short blockNumber, short journeyNumber,
      short lineNumber, short occupancy, short supportJourneyNumber, byte companyNumber, short vehicleId,
      TransitStatus transitStatus, int transitSchedule, ImportanceLevel importanceLevel) {
    return new AutoValue_PublicTransportParameters(embarkationStatus, blockNumber, journeyNumber,
        lineNumber, occupancy, supportJourneyNumber, companyNumber, vehicleId, transitStatus, transitSchedule,
        importanceLevel);
  }

  public abstract boolean getEmbarkationStatus();

  public abstract short getBlockNumber();

  public abstract short getJourneyNumber();

  public abstract short getLineNumber();

  public abstract short getOccupancy();

  public abstract short getSupportJourneyNumber();

  public abstract byte getCompanyNumber();

  public abstract short getVehicleId();

  public abstract TransitStatus getTransitStatus();

  public abstract int getTransitSchedule();

  public abstract ImportanceLevel getImportanceLevel();
}
