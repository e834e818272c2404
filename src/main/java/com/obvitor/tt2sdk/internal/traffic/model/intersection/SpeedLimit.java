/*
 * Describes one speed limit as a type, a speed in metres per second and a distance, with
 * SpeedLimitValue as the value create returns.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

/**
 * Callers see only these getters, and SpeedLimitValue's equality compares any SpeedLimit through
 * them.
 */
public abstract class SpeedLimit {
    /**
     * Returns {@link SpeedLimitType} of this limit.
     *
     * @return type of this limit.
     */
    public abstract SpeedLimitType getType();

    /**
     * The maximum value of the speed limit in mps.
     *
     * @return speed limit.
     */
    public abstract float getSpeedInMps();

    /**
     * Returns the distance of this speed limit.
     *
     * @return distance of this speed limit.
     */
    public abstract double getDistance();

    /**
     * A null type throws NullPointerException. Speed is in metres per second and is stored
     * unchecked.
     */
    public static SpeedLimit create(SpeedLimitType type, float speedInMps, double distance) {
        return new SpeedLimitValue(type, speedInMps, distance);
    }

}
