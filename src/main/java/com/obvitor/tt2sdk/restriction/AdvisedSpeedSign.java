/*
 * Advised-speed restriction carrying a double value; of fixes the type to ADVISED_SPEED and builds
 * an AdvisedSpeedSignValue.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

public abstract class AdvisedSpeedSign implements DoubleValuedCondition {
	public static AdvisedSpeedSign of(List<Long> relevanceZoneIds, List<Long> detectionZoneIds,
			List<Integer> relevantLanes, TemporalValidity temporalValidity,
			double advisedSpeed, VehicleType vehicleType, List<MessageText> textMessages) {
		// Arguments are reordered to the constructor's order, with the speed passed last.
		return new AdvisedSpeedSignValue(RestrictionType.ADVISED_SPEED, relevanceZoneIds, detectionZoneIds,
				relevantLanes, vehicleType, textMessages, temporalValidity, advisedSpeed);
	}

	@Override
	public String toString() {
		// Only the speed is shown, e.g. 13.9 gives {Advised speed: 13.9 m/s}.
		return String.format("{Advised speed: %1$s m/s}", getValue());
	}

	@Override
	public abstract double getValue();
}
