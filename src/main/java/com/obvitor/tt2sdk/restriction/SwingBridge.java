/*
 * Entry point for swing-bridge restrictions: create fixes the restriction type and returns the
 * package-private value class, so callers outside the package hold the result as this abstract
 * type and read it through the Restriction getters.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * A swing bridge is open.
 */
public abstract class SwingBridge implements Restriction {
    /**
     * The restriction type is fixed to SWING_BRIDGE. Null required arguments fail in the value's
     * constructor; temporalValidity and textMessages may be null.
     */
    public static SwingBridge create(List<Long> relevanceZoneIds,
                                List<Long> detectionZoneIds,
                                List<Integer> relevantLanes,
                                TemporalValidity temporalValidity,
                                VehicleType vehicleType,
                                List<MessageText> textMessages) {
        // The constructor takes vehicleType, textMessages and temporalValidity in a different
        // order from create, so any edit here must keep each argument in its matching slot.
        return new SwingBridgeValue(RestrictionType.SWING_BRIDGE,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                vehicleType,
                textMessages,
                temporalValidity);
    }
}
