/*
 * Turns an exit pictogram into a restriction by passing all six arguments, unchanged and in order,
 * to DetourBase.create; it keeps no state and adds no checks.
 */
package com.obvitor.tt2sdk.internal.model.traffic.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.restriction.DetourBase;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Pictogram without a restriction type of its own: an exit sign asks to leave the road, shown as a detour (DETOUR).
 */
public final class ExitSign {

    /**
     * Private so the class is used only through create and never instantiated.
     */
    private ExitSign() {
    }

    public static Restriction create(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
                                     List<Integer> relevantLanes, TemporalValidity temporalValidity,
                                     VehicleType vehicleType, List<MessageText> textMessages) {
        // Whatever DetourBase.create returns or throws for these arguments reaches the caller
        // directly.
        return DetourBase.create(relevanceZoneIds, detectionZoneIds, relevantLanes, temporalValidity,
                vehicleType, textMessages);
    }
}
