package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Lanes converge.
 */
public abstract class LaneConvergenceRestriction implements Restriction {
    /**
     * Construct a new immutable {@code LaneConvergence} object.
     *
     * @param relevanceZoneIds   List of zones linked to the restriction.
     * @param detectionZoneIds   The zones where the restriction can originate.
     * @param relevantLanes      List of lanes that the restriction is valid on.
     * @param temporalValidity   The optional temporal validity of the traffic regulation.
     * @param forVehicleType     Specifies for which type of vehicle this restriction is valid.
     * @param textMessages       Optional list of text snippets to display on the sign(s).
     * @return non-{@code null} {@code LaneConvergence} object.
     */
    public static LaneConvergenceRestriction createLaneConvergence(List<Long> relevanceZoneIds,
                                                                   List<Long> detectionZoneIds,
                                                                   List<Integer> relevantLanes,
                                                                   TemporalValidity temporalValidity,
                                                                   VehicleType forVehicleType,
                                                                   List<MessageText> textMessages) {
        // The type is set to LANE_CONVERGENCE by this factory. forVehicleType becomes vehicleType,
        // and it is passed before textMessages and temporalValidity, unlike the parameter order
        // here. Null lists or a null vehicle type cause a NullPointerException from the
        // constructor; the messages and temporal validity may be null.
        return new LaneConvergenceValue(RestrictionType.LANE_CONVERGENCE,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                forVehicleType,
                textMessages,
                temporalValidity);
    }
}
