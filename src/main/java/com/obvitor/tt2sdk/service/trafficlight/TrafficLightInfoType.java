package com.obvitor.tt2sdk.service.trafficlight;

/**
 * MAX_SPEED and ADVISED_SPEED both carry a target speed; only ADVISED_SPEED aims at the shortest
 * time to signal.
 */
public enum TrafficLightInfoType {
    /**
     * Indicates that you should adjust your speed to this target speed
     */
    MAX_SPEED,

    /**
     * Traffic light state message
     */
    TRAFFIC_SIGNAL,

    /**
     * Indicates that you should adjust your speed to this target speed for the shortest time to signal
     */
    ADVISED_SPEED
}
