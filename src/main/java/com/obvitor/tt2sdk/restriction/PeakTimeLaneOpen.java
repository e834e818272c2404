/*
 * Entry point for peak-time-lane-open restrictions: create supplies the fixed restriction type and
 * returns the package-private value class, so callers outside the package work only with this
 * abstract type and the Restriction getters it inherits.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * The peak time lane is open.
 */
public abstract class PeakTimeLaneOpen implements Restriction {
    /**
     * The restriction type is fixed to PEAK_TIME_LANE_OPEN. Null required arguments fail in the value's
     * constructor; temporalValidity and textMessages may be null.
     */
    public static PeakTimeLaneOpen create(List<Long> relevanceZoneIds,
                                List<Long> detectionZoneIds,
                                List<Integer> relevantLanes,
                                TemporalValidity temporalValidity,
                                VehicleType vehicleType,
                                List<MessageText> textMessages) {
        // Argument order changes on the way in: the constructor wants vehicleType, textMessages
        // and then temporalValidity, unlike create's parameter list, so each value must stay in
        // its matching slot.
        return new PeakTimeLaneOpenValue(RestrictionType.PEAK_TIME_LANE_OPEN,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                vehicleType,
                textMessages,
                temporalValidity);
    }
}
