package com.obvitor.tt2sdk.trafficlight.spat;

import com.google.auto.value.AutoValue;

/**
 * An advised speed in m/s, valid over the given distance in metres before the stop line.
 */
@AutoValue
public abstract class Speed2 {

    public static Speed2 of(SpeedType type, float speed, long distance) {
        return new AutoValue_Speed2(type, speed, distance);
    }

    public abstract SpeedType getType();

    public abstract float getSpeed();

    public abstract long getDistance();
}
