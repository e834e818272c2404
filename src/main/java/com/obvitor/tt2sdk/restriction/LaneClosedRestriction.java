package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * A lane that is closed for traffic.
 */
public abstract class LaneClosedRestriction implements Restriction {
    /**
     * Construct a new immutable {@code LaneClosed} object.
     *
     * @param relevanceZoneIds List of zones linked to the restriction.
     * @param detectionZoneIds The zones where the restriction can originate.
     * @param relevantLanes List of lanes that the restriction is valid on.
     * @param temporalValidity The optional temporal validity of the traffic regulation.
     * @param vehiclesBlocked Specifies for which vehicle types this lane is closed.
     * @param textMessages Optional list of text snippets to display on the sign(s).
     * @return non-{@code null} {@code LaneClosed} object.
     */
    public static LaneClosedRestriction createLaneClosed(List<Long> relevanceZoneIds,
                                                         List<Long> detectionZoneIds,
                                                         List<Integer> relevantLanes,
                                                         TemporalValidity temporalValidity,
                                                         VehicleType vehiclesBlocked,
                                                         List<MessageText> textMessages) {
        // The type is fixed to LANE_CLOSED here. The arguments are reordered to the constructor's
        // order: vehicle type, then text messages, then temporal validity. A null list or a null
        // vehicle type makes the constructor throw NullPointerException; the two optional values
        // may be null.
        return new LaneClosedValue(RestrictionType.LANE_CLOSED, relevanceZoneIds, detectionZoneIds, relevantLanes, vehiclesBlocked, textMessages, temporalValidity);
    }
}
