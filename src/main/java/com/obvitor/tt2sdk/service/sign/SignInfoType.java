/*
 * Lists the sign kinds a SignInfoMessage can carry. Parcels send a constant by its name and
 * restore it with valueOf, so renaming a constant breaks reading on the other end.
 */
package com.obvitor.tt2sdk.service.sign;

/**
 * Type of sign info message.
 */
public enum SignInfoType {
    ADVISED_SPEED,
    CARRIAGEWAY_NARROWS_FROM_THE_LEFT,
    CARRIAGEWAY_NARROWS_FROM_THE_RIGHT,
    CLEAR_PEAK_TIME_LANE,
    DETOUR,
    END_OF_PEAK_TIME_LANE,
    MAX_SPEED,
    OVERTAKING_PROHIBITED,
    PEAK_TIME_LANE_OPEN,
    SWING_BRIDGE,
    LANE_CONVERGENCE,
    MERGE_HERE,
    TIDAL_LANE_OPEN,
    TIDAL_LANE_CLOSED,
    LANE_OPEN,
    LANE_CLOSED,
    MOTORWAY_EXIT,
    BLANK_SIGN,
    CLEAR_LANE_TO_LEFT,
    CLEAR_LANE_TO_RIGHT,
    RIGHT_LANE_ENDS,
    END_OF_ALL_RESTRICTIONS
}
