package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Maximum speed restriction.
 */
public abstract class MaxSpeedRestriction implements DoubleValuedCondition {
    /**
     * Construct a new immutable {@code MaxSpeed} object.
     *
     * @param relevanceZoneIds List of zones linked to the restriction.
     * @param detectionZoneIds The zones where the restriction can originate.
     * @param relevantLanes List of lanes that the restriction is valid on.
     * @param temporalValidity The optional temporal validity of the traffic regulation.
     * @param speed maximum speed given in meters per second.
     * @param forVehicleType Specifies for which type of vehicle this is valid.
     * @param textMessages Optional list of text snippets to display on the sign(s).
     * @return non-{@code null} {@code MaxSpeed} object.
     */
    public static MaxSpeedRestriction createMaxSpeed(List<Long> relevanceZoneIds,
                                                     List<Long> detectionZoneIds,
                                                     List<Integer> relevantLanes,
                                                     TemporalValidity temporalValidity,
                                                     double speed,
                                                     VehicleType forVehicleType,
                                                     List<MessageText> textMessages) {
        // The type is fixed to MAX_SPEED, and speed is passed last to the constructor. The speed
        // is stored without a range check, so zero, negative, infinite and NaN values are kept as
        // given.
        return new MaxSpeedValue(RestrictionType.MAX_SPEED,
                relevanceZoneIds,
                detectionZoneIds,
                relevantLanes,
                forVehicleType,
                textMessages,
                temporalValidity,
                speed);
    }

    /**
     * @inheritDoc
     */
    @Override
    public abstract double getValue();

    @Override
    public String toString() {
        // MaxSpeedValue does not override this, so instances print only the speed. For example,
        // 27.5 gives {Maximum speed: 27.5 m/s}; zones, lanes and vehicle type are not shown.
        return String.format("{Maximum speed: %1$s m/s}", getValue());
    }
}
