/*
 * Gives end-of-all-restrictions entries a public type and a static factory that always fixes the
 * RestrictionType to END_OF_ALL_RESTRICTIONS and returns an EndOfAllRestrictions value.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class EndOfAllRestrictionsBase implements Restriction {

  public static EndOfAllRestrictionsBase create(
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      TemporalValidity temporalValidity,
      VehicleType vehicleType,
      List<MessageText> textMessages) {
    // Moves temporalValidity from fourth argument to last to fit the constructor, which checks the
    // required arguments for null.
    return new EndOfAllRestrictions(
        RestrictionType.END_OF_ALL_RESTRICTIONS,
        relevanceZoneIds,
        detectionZoneIds,
        relevantLanes,
        vehicleType,
        textMessages,
        temporalValidity);
  }

}
