/*
 * Holds one motorway-exit restriction in seven final fields, set once by the constructor, which
 * rejects null for every field except textMessages and temporalValidity. The getters return the
 * stored references. equals, hashCode and toString read the same seven fields in the same order.
 * equals accepts any MotorwayExit through its getters, and the constructor's null checks are what
 * let it call equals on its own required fields without guarding them.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link MotorwayExit}.
 */
final class MotorwayExitValue extends MotorwayExit {
    /**
     * textMessages and temporalValidity may be null; the remaining fields never are. equals and
     * hashCode use those remaining fields without null checks.
     */
    private final RestrictionType type;
    /**
     * The lists are kept as the caller passed them, not copied, so a later change to one shows
     * through its getter and alters equals, hashCode and toString.
     */
    private final List<Long> relevanceZoneIds;
    private final List<Long> detectionZoneIds;
    private final List<Integer> relevantLanes;
    private final VehicleType vehicleType;
    /**
     * Null and an empty list are different values here: equals tells them apart, and hashCode adds
     * 0 for null but 1 for an empty list under the List contract.
     */
    private final List<MessageText> textMessages;
    private final TemporalValidity temporalValidity;

    MotorwayExitValue(
            RestrictionType type,
            List<Long> relevanceZoneIds,
            List<Long> detectionZoneIds,
            List<Integer> relevantLanes,
            VehicleType vehicleType,
            List<MessageText> textMessages,
            TemporalValidity temporalValidity) {
        // The checks follow parameter order and report the first null argument; nothing is
        // constructed. The type gets checked too, because package code may call this constructor
        // with any RestrictionType.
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
        // The two optional fields take null without a check; the getters then return null, which
        // callers must handle.
        this.textMessages = textMessages;
        this.temporalValidity = temporalValidity;
    }

    /**
     * The vehicle type for which the restriction is valid.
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
        // Compares against any MotorwayExit through its getters. A different implementation
        // with matching values counts as equal.
        if (o instanceof MotorwayExit) {
            // && stops at the first mismatch, so a differing type returns false before any list is
            // compared; a required getter on that returning null also yields false, since
            // equals(null) is false.
            MotorwayExit that = (MotorwayExit) o;
            // A null optional field is equal only to null.
            return (this.type.equals(that.getType()))
                    && (this.relevanceZoneIds.equals(that.getRelevanceZoneIds()))
                    && (this.detectionZoneIds.equals(that.getDetectionZoneIds()))
                    && (this.relevantLanes.equals(that.getRelevantLanes()))
                    && (this.vehicleType.equals(that.getVehicleType()))
                    && (this.textMessages == null ? that.getTextMessages() == null : this.textMessages.equals(that.getTextMessages()))
                    && (this.temporalValidity == null ? that.getTemporalValidity() == null : this.temporalValidity.equals(that.getTemporalValidity()));
        }
        // Reached for null and for any object that is not a MotorwayExit, including other
        // restriction kinds that have the same fields.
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
        // Applies h = (h * 1000003) ^ fieldHash per field, in the same order equals uses; int
        // overflow wraps around. Null optional fields add 0. After the type step h equals 1000003
        // ^ type.hashCode().
        int h = 1;
        // First step: 1 * 1000003 = 1000003. Later steps overflow; for example 1000003 * 1000003 =
        // 1000006000009, which wraps to -721379959 as an int and stays deterministic.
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
        // Swapping two field steps changes the result, so equals and hashCode must keep using the
        // same set of fields.
        h ^= (textMessages == null) ? 0 : textMessages.hashCode();
        h *= 1000003;
        h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
        return h;
    }

    /**
     * Standard lists print with their own toString, for example relevantLanes=[1, 2], and a
     * present temporalValidity prints in its HH:MM-HH:MM form.
     */
    @Override
    public String toString() {
        // Renders as MotorwayExit{type=MOTORWAY_EXIT, ...}, printing null for absent optional fields.
        return "MotorwayExit" + "{"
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
