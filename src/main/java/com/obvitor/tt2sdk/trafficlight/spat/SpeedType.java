/*
 * Advisory speed types looked up by code: code 2 gives ECO_DRIVE, while 4 or -1 give NONE.
 */
package com.obvitor.tt2sdk.trafficlight.spat;

/**
 * DSRC AdvisorySpeedType; ordinals are the codes.
 */
public enum SpeedType {
    NONE, GREENWAVE, ECO_DRIVE, TRANSIT;

    // Unknown codes give NONE.
    public static SpeedType fromCode(int code) {
        return code >= 0 && code < values().length ? values()[code] : NONE;
    }
}
