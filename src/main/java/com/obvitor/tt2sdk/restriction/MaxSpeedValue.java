/*
 * Holds one maximum-speed regulation: the seven common restriction fields plus a speed in meters
 * per second, set by MaxSpeedRestriction.createMaxSpeed with the type fixed to MAX_SPEED. Five
 * reference fields must be non-null, text messages and temporal validity may be null, and speed is
 * a primitive that accepts any double. equals and hashCode cover all eight fields; there is no
 * toString here, so the inherited one prints only the speed, e.g. 13.9 gives "{Maximum speed: 13.9
 * m/s}".
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;
import com.obvitor.tt2sdk.service.sign.MessageText;

import java.util.List;

/**
 * Immutable value implementation of {@link MaxSpeedRestriction}.
 */
final class MaxSpeedValue extends MaxSpeedRestriction {
    private final RestrictionType type;
    private final List<Long> relevanceZoneIds;
    private final List<Long> detectionZoneIds;
    private final List<Integer> relevantLanes;
    private final VehicleType vehicleType;
    private final List<MessageText> textMessages;
    private final TemporalValidity temporalValidity;
    /**
     * Not range-checked; zero, negative, infinite or NaN values are stored as given.
     */
    private final double speed;

    /**
     * Speed is the last parameter here but the fifth in the factory; the factory reorders the
     * arguments.
     */
    MaxSpeedValue(
            RestrictionType type,
            List<Long> relevanceZoneIds,
            List<Long> detectionZoneIds,
            List<Integer> relevantLanes,
            VehicleType vehicleType,
            List<MessageText> textMessages,
            TemporalValidity temporalValidity,
            double speed) {
        // The first null required argument aborts construction with a message naming it.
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
        this.speed = speed;
    }

    /**
     * Specifies for which type of vehicle this is valid.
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

    /**
     * maximum speed given in meters per second.
     */
    @Override public double getValue() {
        return speed;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any MaxSpeedRestriction and reads it through getters, including getValue for the
        // speed.
        if (o instanceof MaxSpeedRestriction) {
            MaxSpeedRestriction that = (MaxSpeedRestriction) o;
            // Speed is compared by bit pattern, not ==, so NaN equals NaN while 0.0 and -0.0 are
            // unequal; this matches how hashCode mixes the same bits.
            return (this.type.equals(that.getType()))
                    && (this.relevanceZoneIds.equals(that.getRelevanceZoneIds()))
                    && (this.detectionZoneIds.equals(that.getDetectionZoneIds()))
                    && (this.relevantLanes.equals(that.getRelevantLanes()))
                    && (this.vehicleType.equals(that.getVehicleType()))
                    && (this.textMessages == null ? that.getTextMessages() == null : this.textMessages.equals(that.getTextMessages()))
                    && (this.temporalValidity == null ? that.getTemporalValidity() == null : this.temporalValidity.equals(that.getTemporalValidity()))
                    && (Double.doubleToLongBits(this.speed) == Double.doubleToLongBits(that.getValue()));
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
        // Eight rounds of multiply by 1000003 then XOR, one per field in equals order; overflow
        // wraps as int arithmetic.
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
        // Null optional fields contribute 0, matching equals where two nulls are equal.
        h ^= (textMessages == null) ? 0 : textMessages.hashCode();
        h *= 1000003;
        h ^= (temporalValidity == null) ? 0 : temporalValidity.hashCode();
        h *= 1000003;
        // Folds the 64 speed bits by XORing the high half into the low half; the compound ^= keeps
        // only the low 32 bits. For 0.0 that XORs in 0, while -0.0 XORs in 0x80000000, so the two
        // hash apart as equals requires.
        h ^= (Double.doubleToLongBits(speed) >>> 32) ^ Double.doubleToLongBits(speed);
        return h;
    }

}
