/*
 * Restriction for an opened tidal lane, created through the static factory, which fixes the
 * restriction type to TIDAL_LANE_OPEN.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class TidalLaneOpen implements Restriction {

    public static TidalLaneOpen create(List<Long> relevancyZoneIds,
                                       List<Long> detectionZoneIds,
                                       List<Integer> lanes,
                                       TemporalValidity validity,
                                       VehicleType vehicleType,
                                       List<MessageText> messageTexts) {
        // The value constructor takes vehicleType and messageTexts before validity, unlike
        // create's parameter order, so the arguments are reordered here.
        return new TidalLaneOpenValue(RestrictionType.TIDAL_LANE_OPEN,
                relevancyZoneIds,
                detectionZoneIds,
                lanes,
                vehicleType,
                messageTexts,
                validity
        );
    }

}
