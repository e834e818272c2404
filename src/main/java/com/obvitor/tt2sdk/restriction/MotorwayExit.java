/*
 * Entry point for motorway-exit restrictions: create fills in the restriction type and returns the
 * package-private value class, so callers outside the package hold the result only as this
 * abstract type and read it through the Restriction getters.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * A motorway exit.
 */
public abstract class MotorwayExit implements Restriction {
    /**
     * The restriction type is fixed to MOTORWAY_EXIT. Null required arguments fail in the value's
     * constructor; temporalValidity and textMessages may be null.
     */
    public static MotorwayExit create(List<Long> relevanceZoneIds,
                                List<Long> detectionZoneIds,
                                List<Integer> relevantLanes,
                                TemporalValidity temporalValidity,
                                VehicleType vehicleType,
                                List<MessageText> textMessages) {
        // The constructor's parameter order differs from create's, taking vehicleType,
        // textMessages, then temporalValidity, so any change here must keep each argument in its
        // matching slot.
        return new MotorwayExitValue(RestrictionType.MOTORWAY_EXIT,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                vehicleType,
                textMessages,
                temporalValidity);
    }
}
