/*
 * Phase states of a movement whose ordinals double as wire codes, so the order of the constants
 * must not change.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

/**
 * DSRC MovementPhaseState; ordinals are the codes.
 */
public enum PhaseStateType {
    UNAVAILABLE, DARK, STOP_THEN_PROCEED, STOP_AND_REMAIN, PRE_MOVEMENT, PERMISSIVE_MOVEMENT_ALLOWED,
    PROTECTED_MOVEMENT_ALLOWED, PERMISSIVE_CLEARANCE, PROTECTED_CLEARANCE, CAUTION_CONFLICTING_TRAFFIC;

    // Unknown codes give UNAVAILABLE.
    public static PhaseStateType fromCode(int code) {
        // Code 6 gives PROTECTED_MOVEMENT_ALLOWED; 10 or -1 give UNAVAILABLE.
        return code >= 0 && code < values().length ? values()[code] : UNAVAILABLE;
    }
}
