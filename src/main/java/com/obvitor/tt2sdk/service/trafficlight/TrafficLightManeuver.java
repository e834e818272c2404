/*
 * Declares a traffic light's allowed directions as three read-only flags, plus a factory that
 * builds this package's Parcelable implementation.
 */
package com.obvitor.tt2sdk.service.trafficlight;

import android.os.Parcelable;

/**
 * The type Traffic light maneuver
 */
public abstract class TrafficLightManeuver implements Parcelable {
    public abstract boolean isAllowedStraight();

    public abstract boolean isAllowedLeft();

    public abstract boolean isAllowedRight();

    /**
     * Arguments map one to one, in order, to isAllowedStraight, isAllowedLeft and isAllowedRight.
     */
    public static TrafficLightManeuver create(boolean allowedStraight,
                                       boolean allowedLeft,
                                       boolean allowedRight) {
        return new AutoValue_TrafficLightManeuver(allowedStraight, allowedLeft, allowedRight);
    }
}
