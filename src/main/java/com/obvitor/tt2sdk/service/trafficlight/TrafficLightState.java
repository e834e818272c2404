package com.obvitor.tt2sdk.service.trafficlight;

/**
 * Message parcels store the state by name(), so renaming a constant breaks reading it back, while
 * reordering is harmless.
 */
public enum TrafficLightState {
    /**
     * Traffic light signal shows red
     */
    RED,

    /**
     * Traffic light signal shows red and amber
     */
    RED_AND_AMBER,

    /**
     * Traffic light signal shows amber
     */
    AMBER,

    /**
     * Traffic light signal shows green
     */
    GREEN,

    /**
     * Traffic light signal shows flashing amber
     */
    FLASHING_AMBER,

    /**
     * Traffic light signal shows flashing green
     */
    FLASHING_GREEN,

    /**
     * Traffic light signal shows flashing red
     */
    FLASHING_RED,

    /**
     * Traffic light signal shows no lights
     */
    DARK
}
