package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * A traffic regulation that applies to a set of zones and lanes for a
 * vehicle type, optionally limited by a temporal validity.
 *
 * @see DoubleValuedCondition
 * @see TemporalValidity
 */
public interface Restriction {
    /**
     * The restriction type defines the type of traffic regulation.
     *
     * @return a RestrictionType
     */
    RestrictionType getType();

    /**
     * List of zones linked to the restriction (the relevance zones).
     */
    List<Long> getRelevanceZoneIds();

    /**
     * The detection zones define the zones where the restriction can originate.
     */
    List<Long> getDetectionZoneIds();

    /**
     * The vehicle type for which the restriction is valid.
     */
    VehicleType getVehicleType();

    /**
     * The optional temporal validity of the traffic regulation; may be {@code null}.
     */
    TemporalValidity getTemporalValidity();

    /**
     * List of lanes that the restriction is valid on.
     */
    List<Integer> getRelevantLanes();

    /**
     * Optional list of text snippets to display on the sign(s); may be {@code null}.
     */
    List<MessageText> getTextMessages();
}
