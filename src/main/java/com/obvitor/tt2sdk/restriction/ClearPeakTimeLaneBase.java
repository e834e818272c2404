/*
 * Gives clear-peak-time-lane restrictions a public type and a static factory that always fixes the
 * RestrictionType to CLEAR_PEAK_TIME_LANE. The factory returns a ClearPeakTimeLaneValue.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class ClearPeakTimeLaneBase implements Restriction {

  public static ClearPeakTimeLaneBase create(
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      TemporalValidity temporalValidity,
      VehicleType vehicleType,
      List<MessageText> textMessages) {
    // Moves temporalValidity from fourth place in create to last place in the constructor; null
    // checks on the required arguments happen there.
    return new ClearPeakTimeLaneValue(
        RestrictionType.CLEAR_PEAK_TIME_LANE,
        relevanceZoneIds,
        detectionZoneIds,
        relevantLanes,
        vehicleType,
        textMessages,
        temporalValidity);
  }

}
