/*
 * Declares the tidal-lane-closed restriction and the way it is built: create fixes the type to
 * TIDAL_LANE_CLOSED and hands every other argument to the package-private TidalLaneClosedValue,
 * which checks the required arguments and stores them.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * The tidal lane is closed.
 */
public abstract class TidalLaneClosed implements Restriction {
    /**
     * The restriction type is fixed to TIDAL_LANE_CLOSED. Null required arguments fail in the value's
     * constructor; temporalValidity and textMessages may be null.
     */
    public static TidalLaneClosed create(List<Long> relevanceZoneIds,
                                List<Long> detectionZoneIds,
                                List<Integer> relevantLanes,
                                TemporalValidity temporalValidity,
                                VehicleType vehicleType,
                                List<MessageText> textMessages) {
        // The value constructor expects vehicleType, textMessages and temporalValidity in that
        // order, which differs from create's parameter list, so the last three arguments are
        // passed reordered.
        return new TidalLaneClosedValue(RestrictionType.TIDAL_LANE_CLOSED,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                vehicleType,
                textMessages,
                temporalValidity);
    }
}
