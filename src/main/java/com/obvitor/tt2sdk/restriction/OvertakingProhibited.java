/*
 * Entry point for overtaking-prohibited restrictions: create sets the restriction type and returns
 * the package-private value class, so callers outside the package see only this abstract type and
 * the Restriction getters, never the concrete fields.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Overtaking is not permitted.
 */
public abstract class OvertakingProhibited implements Restriction {
    /**
     * The restriction type is fixed to OVERTAKING_PROHIBITED. Null required arguments fail in the value's
     * constructor; temporalValidity and textMessages may be null.
     */
    public static OvertakingProhibited create(List<Long> relevanceZoneIds,
                                List<Long> detectionZoneIds,
                                List<Integer> relevantLanes,
                                TemporalValidity temporalValidity,
                                VehicleType vehicleType,
                                List<MessageText> textMessages) {
        // The constructor takes vehicleType, textMessages and temporalValidity in a different
        // order from create's parameters, so a change here must keep each argument in its matching
        // slot.
        return new OvertakingProhibitedValue(RestrictionType.OVERTAKING_PROHIBITED,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                vehicleType,
                textMessages,
                temporalValidity);
    }
}
