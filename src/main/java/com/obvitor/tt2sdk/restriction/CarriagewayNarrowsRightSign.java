/*
 * Restriction for a carriageway narrowing from the right; of fixes the type to
 * CARRIAGEWAY_NARROWS_FROM_THE_RIGHT and returns a CarriageWayNarrowsRight built from the other
 * arguments.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class CarriagewayNarrowsRightSign implements Restriction {
	public static CarriagewayNarrowsRightSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, TemporalValidity temporalValidity, VehicleType vehicleType,
			List<MessageText> textMessages) {
		// Temporal validity is passed last, after vehicle type and messages.
		return new CarriageWayNarrowsRight(RestrictionType.CARRIAGEWAY_NARROWS_FROM_THE_RIGHT,
				relevanceZoneIds, detectionZoneIds, relevantLanes, vehicleType, textMessages, temporalValidity);
	}
}
