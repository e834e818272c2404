/*
 * Restriction typed CLEAR_LANE_TO_LEFT; of builds a ClearLaneToLeft with the zone ids, lanes,
 * vehicle type, messages and temporal validity, the last moved to the end of the argument list.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class ClearLaneToLeftSign implements Restriction {

	public static ClearLaneToLeftSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, TemporalValidity temporalValidity, VehicleType vehicleType,
			List<MessageText> textMessages) {
		return new ClearLaneToLeft(RestrictionType.CLEAR_LANE_TO_LEFT, relevanceZoneIds,
				detectionZoneIds, relevantLanes, vehicleType, textMessages, temporalValidity);
	}

}
