package com.obvitor.tt2sdk.restriction;

/**
 * The type of traffic regulation carried by a restriction.
 */
public enum RestrictionType {
    /**
     * Advised driving speed.
     */
    ADVISED_SPEED,
    /**
     * The carriageway narrows from the left.
     */
    CARRIAGEWAY_NARROWS_FROM_THE_LEFT,
    /**
     * The carriageway narrows from the right.
     */
    CARRIAGEWAY_NARROWS_FROM_THE_RIGHT,
    /**
     * Clear the peak time lane.
     */
    CLEAR_PEAK_TIME_LANE,
    /**
     * A detour is recommended.
     */
    DETOUR,
    /**
     * The end of the peak time lane.
     */
    END_OF_PEAK_TIME_LANE,
    /**
     * Maximum speed.
     */
    MAX_SPEED,
    /**
     * Overtaking not permitted.
     */
    OVERTAKING_PROHIBITED,
    /**
     * Peak time lane open.
     */
    PEAK_TIME_LANE_OPEN,
    /**
     * Swing bridge open.
     */
    SWING_BRIDGE,
    /**
     * Lanes converge.
     */
    LANE_CONVERGENCE,
    /**
     * Merge here.
     */
    MERGE_HERE,
    /**
     * Tidal lane open.
     */
    TIDAL_LANE_OPEN,
    /**
     * Tidal lane closed.
     */
    TIDAL_LANE_CLOSED,
    /**
     * Lane open.
     */
    LANE_OPEN,
    /**
     * Lane closed.
     */
    LANE_CLOSED,
    /**
     * Motorway exit.
     */
    MOTORWAY_EXIT,
    /**
     * Blank sign.
     */
    BLANK_SIGN,
    /**
     * Clear the lane to the left.
     */
    CLEAR_LANE_TO_LEFT,
    /**
     * Clear the lane to the right.
     */
    CLEAR_LANE_TO_RIGHT,
    /**
     * Right lane ends.
     */
    RIGHT_LANE_ENDS,
    /**
     * Custom text message.
     */
    TEXT_MESSAGE,
    /**
     * End of all restrictions.
     */
    END_OF_ALL_RESTRICTIONS
}
