/*
 * Maps the overtaking advised pictogram onto an end-of-all-restrictions restriction by delegating
 * create, argument for argument, to EndOfAllRestrictionsBase.create.
 */
package com.obvitor.tt2sdk.internal.model.traffic.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.restriction.EndOfAllRestrictionsBase;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Pictogram without a restriction type of its own: overtaking advised lifts the restrictions (END_OF_ALL_RESTRICTIONS).
 */
public final class OvertakingAdvisedSign {

    /**
     * The private constructor leaves only the static factory for use.
     */
    private OvertakingAdvisedSign() {
    }

    public static Restriction create(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
                                     List<Integer> relevantLanes, TemporalValidity temporalValidity,
                                     VehicleType vehicleType, List<MessageText> textMessages) {
        // The returned restriction and any exception come straight from
        // EndOfAllRestrictionsBase.create; no state or checks are added.
        return EndOfAllRestrictionsBase.create(relevanceZoneIds, detectionZoneIds, relevantLanes, temporalValidity,
                vehicleType, textMessages);
    }
}
