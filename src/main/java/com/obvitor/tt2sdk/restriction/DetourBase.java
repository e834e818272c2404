/*
 * Gives detour restrictions a public type and a static factory that always sets the
 * RestrictionType to DETOUR and returns a Detour.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class DetourBase implements Restriction {

  public static DetourBase create(
      List<Long> relevanceZoneIds,
      List<Long> detectionZoneIds,
      List<Integer> relevantLanes,
      TemporalValidity temporalValidity,
      VehicleType vehicleType,
      List<MessageText> textMessages) {
    // Reorders the arguments for the constructor, moving temporalValidity to the end; the
    // constructor then rejects nulls in the required ones.
    return new Detour(
        RestrictionType.DETOUR,
        relevanceZoneIds,
        detectionZoneIds,
        relevantLanes,
        vehicleType,
        textMessages,
        temporalValidity);
  }

}
