package com.obvitor.tt2sdk.location;

/**
 * Turn intention of a vehicle at the time of a location.
 */
public enum TurnIntention {
    /**
     * Unknown if vehicle is turning
     */
    UNKNOWN,
    /**
     * Vehicle is not turning
     */
    NO_TURN,
    /**
     * Vehicle denotes left turn
     */
    LEFT_TURN,
    /**
     * Vehicle denotes right turn
     */
    RIGHT_TURN;
}
