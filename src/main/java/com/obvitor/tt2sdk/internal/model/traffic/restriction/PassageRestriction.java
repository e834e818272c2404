/*
 * Maps the passage pictogram onto the clear-peak-time-lane restriction: create hands its six
 * arguments unchanged to ClearPeakTimeLaneBase.create and returns the result.
 */
package com.obvitor.tt2sdk.internal.model.traffic.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.restriction.ClearPeakTimeLaneBase;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Pictogram without a restriction type of its own: a passage restriction clears the peak time lane (CLEAR_PEAK_TIME_LANE).
 */
public final class PassageRestriction {

    /**
     * Keeps the class from being instantiated, so create is its only use.
     */
    private PassageRestriction() {
    }

    public static Restriction create(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
                                     List<Integer> relevantLanes, TemporalValidity temporalValidity,
                                     VehicleType vehicleType, List<MessageText> textMessages) {
        // The argument order matches ClearPeakTimeLaneBase.create exactly, so nothing is
        // reordered, copied or checked here.
        return ClearPeakTimeLaneBase.create(relevanceZoneIds, detectionZoneIds, relevantLanes, temporalValidity,
                vehicleType, textMessages);
    }
}
