/*
 * Holds a speed limit's three fields and gives it value equality, a matching hash and a text form.
 * Only the type is checked; the float speed and double distance are stored as given and compared
 * by bit pattern.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

/**
 * Value class behind SpeedLimit; speed is in metres per second.
 */
final class SpeedLimitValue extends SpeedLimit {

    private final SpeedLimitType type;
    private final float speedInMps;
    private final double distance;

    SpeedLimitValue(SpeedLimitType type,
                            float speedInMps,
                            double distance) {
        // The null check lets equals and hashCode call type directly.
        if (type == null) {
            throw new NullPointerException("Null getType");
        }
        this.type = type;
        this.speedInMps = speedInMps;
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public float getSpeedInMps() {
        return speedInMps;
    }

    public SpeedLimitType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SpeedLimit) {
            SpeedLimit that = (SpeedLimit) o;
            // Float and double bit comparison makes NaN equal NaN and 0.0 differ from -0.0,
            // matching hashCode.
            return (this.type.equals(that.getType()))
                    && (Float.floatToIntBits(this.speedInMps) == Float.floatToIntBits(that.getSpeedInMps()))
                    && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.getDistance()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for type, speed and distance in turn, multiplies by 1000003 and then
        // XORs in that field's bits; overflow wraps. Equal limits therefore hash alike.
        int h = 1;
        h *= 1000003;
        h ^= type.hashCode();
        h *= 1000003;
        // Uses the raw float bits: 0.0f contributes 0, while -0.0f contributes 0x80000000, in line
        // with equals.
        h ^= Float.floatToIntBits(speedInMps);
        h *= 1000003;
        // Folds the double's bits the same way Double.hashCode does.
        h ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
        return h;
    }

    @Override
    public String toString() {
        // The labels read getType and getSpeedInMps for the first two fields but distance for the
        // third.
        return "SpeedLimit{"
                + "getType=" + type + ", "
                + "getSpeedInMps=" + speedInMps + ", "
                + "distance=" + distance
                + "}";
    }

}
