package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Merge here.
 */
public abstract class MergeHereRestriction implements Restriction {
    /**
     * Construct a new immutable {@code MergeHere} object.
     *
     * @param relevanceZoneIds   List of zones linked to the restriction.
     * @param detectionZoneIds   The zones where the restriction can originate.
     * @param relevantLanes      List of lanes that the restriction is valid on.
     * @param temporalValidity   The optional temporal validity of the traffic regulation.
     * @param forVehicleType     Specifies for which type of vehicle this restriction is valid.
     * @param textMessages       Optional list of text snippets to display on the sign(s).
     * @return non-{@code null} {@code MergeHere} object.
     */
    public static MergeHereRestriction createMergeHere(List<Long> relevanceZoneIds,
                                                       List<Long> detectionZoneIds,
                                                       List<Integer> relevantLanes,
                                                       TemporalValidity temporalValidity,
                                                       VehicleType forVehicleType,
                                                       List<MessageText> textMessages) {
        // The type is fixed to MERGE_HERE. Arguments go to the constructor as vehicle type, text
        // messages, then temporal validity, not in the order taken here. A null list or vehicle
        // type throws NullPointerException; messages and temporal validity may be null.
        return new MergeHereValue(RestrictionType.MERGE_HERE,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                forVehicleType,
                textMessages,
                temporalValidity);
    }
}
