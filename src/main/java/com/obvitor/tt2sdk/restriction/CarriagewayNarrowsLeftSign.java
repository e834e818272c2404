/*
 * Restriction for a carriageway narrowing from the left; of fixes the type to
 * CARRIAGEWAY_NARROWS_FROM_THE_LEFT and builds a CarriagewayNarrowsLeftSignValue.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class CarriagewayNarrowsLeftSign implements Restriction {
	public static CarriagewayNarrowsLeftSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, TemporalValidity temporalValidity, VehicleType vehicleType,
			List<MessageText> textMessages) {
		// The constructor takes vehicleType and textMessages before temporalValidity, unlike the
		// factory's order.
		return new CarriagewayNarrowsLeftSignValue(RestrictionType.CARRIAGEWAY_NARROWS_FROM_THE_LEFT, relevanceZoneIds,
				detectionZoneIds, relevantLanes, vehicleType, textMessages, temporalValidity);
	}
}
