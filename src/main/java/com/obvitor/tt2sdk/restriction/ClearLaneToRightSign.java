/*
 * Restriction typed CLEAR_LANE_TO_RIGHT; of builds a ClearLaneToRight with the zone ids, lanes,
 * vehicle type, messages and temporal validity, the last moved to the end of the argument list.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class ClearLaneToRightSign implements Restriction {

	public static ClearLaneToRightSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, TemporalValidity temporalValidity, VehicleType vehicleType,
			List<MessageText> textMessages) {
		return new ClearLaneToRight(RestrictionType.CLEAR_LANE_TO_RIGHT, relevanceZoneIds,
				detectionZoneIds, relevantLanes, vehicleType, textMessages, temporalValidity);
	}

}
