/*
 * Maps the lane advisory pictogram onto the right-lane-ends restriction: create forwards the zone
 * ids, lanes, validity, vehicle type and texts as given to RightLaneEndsBase.create.
 */
package com.obvitor.tt2sdk.internal.model.traffic.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.restriction.RightLaneEndsBase;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Pictogram without a restriction type of its own: a lane advisory asks to leave the ending lane (RIGHT_LANE_ENDS).
 */
public final class LaneAdvisorySign {

    /**
     * No instances are made; the class exists for its static create.
     */
    private LaneAdvisorySign() {
    }

    public static Restriction create(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
                                     List<Integer> relevantLanes, TemporalValidity temporalValidity,
                                     VehicleType vehicleType, List<MessageText> textMessages) {
        // Nothing is validated or copied here, so every rule on the arguments is
        // RightLaneEndsBase's.
        return RightLaneEndsBase.create(relevanceZoneIds, detectionZoneIds, relevantLanes, temporalValidity,
                vehicleType, textMessages);
    }
}
