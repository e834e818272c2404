/*
 * Lists the maneuver and right-of-way flags a lane or signal group can carry, each with an integer
 * code read through getValue.
 */
package com.obvitor.tt2sdk.internal.traffic.model.intersection;

public enum ManeuverType {
    MANEUVER_STRAIGHT_ALLOWED,
    MANEUVER_LEFT_ALLOWED,
    MANEUVER_RIGHT_ALLOWED,
    MANEUVER_UTURN_ALLOWED,
    MANEUVER_LEFT_TURN_ON_RED_ALLOWED,
    MANEUVER_RIGHT_TURN_ON_RED_ALLOWED,
    MANEUVER_LANE_CHANGE_ALLOWED,
    MANEUVER_NO_STOPPING_ALLOWED,
    YIELD_ALLWAYS_REQUIRED,
    GO_WITH_HALT,
    CAUTION;

    /**
     * Set in the static block to 0 through 10 in declaration order, matching each constant's
     * ordinal; because the codes are assigned explicitly, reordering the constants does not change
     * them unless the block is edited too.
     */
    private int value;

    static {
        CAUTION.value = 10;
        MANEUVER_STRAIGHT_ALLOWED.value = 0;
        MANEUVER_LEFT_ALLOWED.value = 1;
        MANEUVER_RIGHT_ALLOWED.value = 2;
        MANEUVER_UTURN_ALLOWED.value = 3;
        MANEUVER_LEFT_TURN_ON_RED_ALLOWED.value = 4;
        MANEUVER_RIGHT_TURN_ON_RED_ALLOWED.value = 5;
        MANEUVER_LANE_CHANGE_ALLOWED.value = 6;
        MANEUVER_NO_STOPPING_ALLOWED.value = 7;
        YIELD_ALLWAYS_REQUIRED.value = 8;
        GO_WITH_HALT.value = 9;
    }

    public int getValue() {
        return value;
    }


}
