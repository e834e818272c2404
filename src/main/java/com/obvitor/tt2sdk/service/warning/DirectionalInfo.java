package com.obvitor.tt2sdk.service.warning;

/**
 * Both values are in degrees. The location angle is signed, with negative values meaning left of
 * the vehicle heading.
 */
public abstract class DirectionalInfo {

    /**
     * Direction in degrees from reference vehicle heading to event location of the warning.
     * Values: 0 (directly in front), 180 (directly at the back), 90 (to the right), -90 (to the left)
     */
    public abstract double getEventLocationAngle();

    /**
     * Direction of the event in degrees (measured clockwise).
     */
    public abstract double getEventHeading();
}
