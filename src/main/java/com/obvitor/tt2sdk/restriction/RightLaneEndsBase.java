/*
 * Gives right-lane-ends restrictions a public type and a static factory that always fixes the
 * RestrictionType to RIGHT_LANE_ENDS and returns a ClosureOfTrafficLane value.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class RightLaneEndsBase implements Restriction {

  public static RightLaneEndsBase create(
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      TemporalValidity temporalValidity,
      VehicleType vehicleType,
      List<MessageText> textMessages) {
    // Reorders the arguments so that temporalValidity comes last, as the ClosureOfTrafficLane
    // constructor expects; that constructor rejects nulls in the required fields.
    return new ClosureOfTrafficLane(
        RestrictionType.RIGHT_LANE_ENDS,
        relevanceZoneIds,
        detectionZoneIds,
        relevantLanes,
        vehicleType,
        textMessages,
        temporalValidity);
  }

}
