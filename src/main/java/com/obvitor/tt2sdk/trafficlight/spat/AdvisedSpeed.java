/*
 * Immutable AutoValue holding one advisory speed with its type and the distance it applies over;
 * AutoValue generates the accessors, equals and hashCode.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

import com.google.auto.value.AutoValue;

/**
 * An advised speed in m/s, valid over the given distance in metres before the stop line.
 */
@AutoValue
public abstract class AdvisedSpeed {

    public static AdvisedSpeed of(SpeedType type, float speed, long distance) {
        return new AutoValue_AdvisedSpeed(type, speed, distance);
    }

    public abstract SpeedType getType();

    public abstract float getSpeed();

    public abstract long getDistance();
}
