package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * A lane that is open for traffic.
 */
public abstract class LaneOpenRestriction implements Restriction {
    /**
     * Construct a new immutable {@code LaneOpen} object.
     *
     * @param relevanceZoneIds List of zones linked to the restriction.
     * @param detectionZoneIds The zones where the restriction can originate.
     * @param relevantLanes List of lanes that the restriction is valid on.
     * @param temporalValidity The optional temporal validity of the traffic regulation.
     * @param forVehicleType For which type of vehicle the lane is open.
     * @param textMessages Optional list of text snippets to display on the sign(s).
     * @return non-{@code null} {@code LaneOpen} object.
     */
    public static LaneOpenRestriction createLaneOpen(List<Long> relevanceZoneIds,
                                                     List<Long> detectionZoneIds,
                                                     List<Integer> relevantLanes,
                                                     TemporalValidity temporalValidity,
                                                     VehicleType forVehicleType,
                                                     List<MessageText> textMessages) {
        // The factory fixes the type to LANE_OPEN. It passes forVehicleType, textMessages and
        // temporalValidity in the constructor's order, which differs from the order taken here.
        // Null lists or a null vehicle type throw NullPointerException; the optional arguments may
        // be null.
        return new LaneOpenValue(RestrictionType.LANE_OPEN,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                forVehicleType,
                textMessages,
                temporalValidity);
    }
}
