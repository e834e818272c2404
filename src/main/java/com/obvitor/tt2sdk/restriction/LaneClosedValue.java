/*
 * Holds one lane-closed regulation; the public factory in LaneClosedRestriction always passes
 * RestrictionType.LANE_CLOSED and maps its vehiclesBlocked argument to the vehicleType field. The
 * constructor stores seven final fields, rejecting null for the five required ones, and equals,
 * hashCode and toString are all built from those same seven, with text messages and temporal
 * validity allowed to be null.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link LaneClosedRestriction}.
 */
final class LaneClosedValue extends LaneClosedRestriction {
    private final RestrictionType type;
    private final List<Long> relevanceZoneIds;
    private final List<Long> detectionZoneIds;
    private final List<Integer> relevantLanes;
    /**
     * Filled from the factory's vehiclesBlocked argument, meaning the vehicle types the lane is
     * closed for.
     */
    private final VehicleType vehicleType;
    private final List<MessageText> textMessages;
    private final TemporalValidity temporalValidity;

    /**
     * Argument order differs from the factory, which takes temporalValidity before
     * vehiclesBlocked; here vehicleType comes first and temporalValidity last, so a direct call
     * must follow this order.
     */
    LaneClosedValue(
            RestrictionType type,
            List<Long> relevanceZoneIds,
            List<Long> detectionZoneIds,
            List<Integer> relevantLanes,
            VehicleType vehicleType,
            List<MessageText> textMessages,
            TemporalValidity temporalValidity) {
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        if (relevanceZoneIds == null) {
            throw new NullPointerException("Null relevanceZoneIds");
        }
        this.relevanceZoneIds = relevanceZoneIds;
        if (detectionZoneIds == null) {
            throw new NullPointerException("Null detectionZoneIds");
        }
        this.detectionZoneIds = detectionZoneIds;
        if (relevantLanes == null) {
            throw new NullPointerException("Null relevantLanes");
        }
        this.relevantLanes = relevantLanes;
        // Null checks run one by one, so the exception names the first null required argument; a
        // null vehicleType with valid lists gives "Null vehicleType".
        if (vehicleType == null) {
            throw new NullPointerException("Null vehicleType");
        }
        this.vehicleType = vehicleType;
        this.textMessages = textMessages;
        this.temporalValidity = temporalValidity;
    }

    /**
     * Specifies for which vehicle types this lane is closed.
     */
    @Override public VehicleType getVehicleType() {
        return vehicleType;
    }

    /**
     * The zones where the restriction can originate.
     */
    @Override public List<Long> getDetectionZoneIds() {
        return detectionZoneIds;
    }

    /**
     * The type of traffic regulation.
     */
    @Override public RestrictionType getType() {
        return type;
    }

    /**
     * List of zones linked to the restriction.
     */
    @Override public List<Long> getRelevanceZoneIds() {
        return relevanceZoneIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LaneClosedRestriction qualifies, and the other object is read only through its
        // getters, so the comparison does not depend on it being a LaneClosedValue.
        if (o instanceof LaneClosedRestriction) {
            LaneClosedRestriction that = (LaneClosedRestriction) o;
            // Because the factory fixes type to LANE_CLOSED, two factory-made values differ only
            // in the other six fields; the last two comparisons treat null as equal only to null.
            return (this.type.equals(that.getType()))
                    && (this.relevanceZoneIds.equals(that.getRelevanceZoneIds()))
                    && (this.detectionZoneIds.equals(that.getDetectionZoneIds()))
                    && (this.relevantLanes.equals(that.getRelevantLanes()))
                    && (this.vehicleType.equals(that.getVehicleType()))
                    && (this.textMessages == null ? that.getTextMessages() == null : this.textMessages.equals(that.getTextMessages()))
                    && (this.temporalValidity == null ? that.getTemporalValidity() == null : this.temporalValidity.equals(that.getTemporalValidity()));
        }
        return false;
    }

    /**
     * The optional temporal validity of the traffic regulation; may be {@code null}.
     */
    @Override public TemporalValidity getTemporalValidity() {
        return temporalValidity;
    }

    /**
     * Optional list of text snippets to display on the sign(s); may be {@code null}.
     */
    @Override public List<MessageText> getTextMessages() {
        return textMessages;
    }

    /**
     * List of lanes that the restriction is valid on.
     */
    @Override public List<Integer> getRelevantLanes() {
        return relevantLanes;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 1000003 and XORs in one field hash, in the
        // same field order as equals; products overflow and wrap as int arithmetic.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        h ^= relevanceZoneIds.hashCode();
        h *= 1000003;
        h ^= detectionZoneIds.hashCode();
        h *= 1000003;
        h ^= relevantLanes.hashCode();
        h *= 1000003;
        h ^= vehicleType.hashCode();
        h *= 1000003;
        // Null text messages contribute 0, so two values with null here still hash alike, as
        // equals requires.
        h ^= (textMessages == null) ? 0 : textMessages.hashCode();
        h *= 1000003;
        h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Produces LaneClosed{type=LANE_CLOSED, ...} for factory-made values, listing every field;
        // nulls print as "null".
        return "LaneClosed" + "{"
                + "type=" + type + ", "
                + "relevanceZoneIds=" + relevanceZoneIds + ", "
                + "detectionZoneIds=" + detectionZoneIds + ", "
                + "relevantLanes=" + relevantLanes + ", "
                + "vehicleType=" + vehicleType + ", "
                + "textMessages=" + textMessages + ", "
                + "temporalValidity=" + temporalValidity
                + "}";
    }
}
