/*
 * Holds one lane-convergence regulation built by LaneConvergenceRestriction.createLaneConvergence,
 * which fixes the type to LANE_CONVERGENCE and passes its forVehicleType argument as the vehicle
 * type. Seven final fields are set once in the constructor; five must be non-null, while text
 * messages and temporal validity may be null. The getters return those fields as stored, and
 * equals, hashCode and toString are all derived from the same seven values.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link LaneConvergenceRestriction}.
 */
final class LaneConvergenceValue extends LaneConvergenceRestriction {
    private final RestrictionType type;
    private final List<Long> relevanceZoneIds;
    private final List<Long> detectionZoneIds;
    private final List<Integer> relevantLanes;
    private final VehicleType vehicleType;
    private final List<MessageText> textMessages;
    private final TemporalValidity temporalValidity;

    /**
     * Parameters arrive as vehicleType, textMessages, temporalValidity, whereas the factory's
     * signature lists temporalValidity first; the factory reorders them in its call.
     */
    LaneConvergenceValue(
            RestrictionType type,
            List<Long> relevanceZoneIds,
            List<Long> detectionZoneIds,
            List<Integer> relevantLanes,
            VehicleType vehicleType,
            List<MessageText> textMessages,
            TemporalValidity temporalValidity) {
        // Each required argument is checked just before it is stored, so the thrown
        // NullPointerException names the first null one, for example "Null detectionZoneIds" when
        // only that list is missing.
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
        if (vehicleType == null) {
            throw new NullPointerException("Null vehicleType");
        }
        this.vehicleType = vehicleType;
        this.textMessages = textMessages;
        this.temporalValidity = temporalValidity;
    }

    /**
     * Specifies for which type of vehicle this restriction is valid.
     */
    @Override
    public VehicleType getVehicleType() {
        return vehicleType;
    }

    /**
     * The zones where the restriction can originate.
     */
    @Override
    public List<Long> getDetectionZoneIds() {
        return detectionZoneIds;
    }

    /**
     * The type of traffic regulation.
     */
    @Override
    public RestrictionType getType() {
        return type;
    }

    /**
     * List of zones linked to the restriction.
     */
    @Override
    public List<Long> getRelevanceZoneIds() {
        // Returns the same list that was passed in, so caller mutation is visible here and in
        // equals and hashCode.
        return relevanceZoneIds;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any LaneConvergenceRestriction by reading its getters, so equality works across
        // implementations of that base class; null and other kinds return false.
        if (o instanceof LaneConvergenceRestriction) {
            LaneConvergenceRestriction that = (LaneConvergenceRestriction) o;
            // Required fields compare with plain equals since they cannot be null; the optional
            // two need the null-aware form, where null equals only null.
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
    @Override
    public TemporalValidity getTemporalValidity() {
        return temporalValidity;
    }

    /**
     * Optional list of text snippets to display on the sign(s); may be {@code null}.
     */
    @Override
    public List<MessageText> getTextMessages() {
        return textMessages;
    }

    /**
     * List of lanes that the restriction is valid on.
     */
    @Override
    public List<Integer> getRelevantLanes() {
        return relevantLanes;
    }

    @Override
    public int hashCode() {
        // Starting at 1, each of the seven rounds multiplies by 1000003 and XORs one field hash;
        // after the first round h is 1000003 XOR type.hashCode(), and overflow wraps silently.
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
        // Null optional fields add 0 to the mix, consistent with equals treating two nulls as
        // equal.
        h ^= (textMessages == null) ? 0 : textMessages.hashCode();
        h *= 1000003;
        h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Lists every field after the LaneConvergence prefix; null optional fields show as "null".
        return "LaneConvergence" + "{"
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
