/*
 * Gives end-of-peak-time-lane restrictions a public type and a static factory that always sets the
 * RestrictionType to END_OF_PEAK_TIME_LANE and returns an EndOfPeakTimeLaneValue.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class EndOfPeakTimeLaneRestriction implements Restriction {

  public static EndOfPeakTimeLaneRestriction create(
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      TemporalValidity temporalValidity,
      VehicleType vehicleType,
      List<MessageText> textMessages) {
    // Passes temporalValidity last, after vehicleType and textMessages, to match the constructor's
    // order instead of the order create takes.
    return new EndOfPeakTimeLaneValue(
        RestrictionType.END_OF_PEAK_TIME_LANE,
        relevanceZoneIds,
        detectionZoneIds,
        relevantLanes,
        vehicleType,
        textMessages,
        temporalValidity);
  }

}
