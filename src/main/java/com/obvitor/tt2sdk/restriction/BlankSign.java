/*
 * Restriction with no value of its own; of fixes the type to BLANK_SIGN and passes the rest,
 * reordered, to BlankSignValue.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class BlankSign implements Restriction {

	public static BlankSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds, List<Integer> relevantLanes,
			TemporalValidity temporalValidity, VehicleType vehicleType,
			List<MessageText> textMessages) {
		// Temporal validity moves to the last constructor argument.
		return new BlankSignValue(RestrictionType.BLANK_SIGN, relevanceZoneIds,
				detectionZoneIds, relevantLanes, vehicleType, textMessages, temporalValidity);
	}

}
