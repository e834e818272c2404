/*
 * Names the ISO 14823 pictogram category codes the SDK acts on and tests a decoded pictogram
 * against them. toCode folds the two parts of the generated category code into one integer. Every
 * is method compares that integer with exactly one constant, so related signs such as EXIT and
 * MOTORWAY_EXIT need separate checks. The constants fall into three natures: 1 for carriageway
 * signs, 5 for speed limits and overtaking bans, and 6 for lane control, advised speed and exits.
 * No state is kept.
 */
package com.obvitor.tt2sdk.internal.support;

import org.solsavan.generated.ivi.ISO14823Code;

/**
 * The ISO 14823 pictograms the SDK turns into restrictions, by category code: nature * 100 +
 * serial number.
 */
public final class PictogramCodes {
    /** Maximum speed limit */
    public static final int MAX_SPEED = 557;
    /** Advised speed */
    public static final int ADVISED_SPEED = 615;
    /** Overtaking prohibited */
    public static final int OVERTAKING_PROHIBITED = 521;
    /** Overtaking prohibited for heavy vehicles */
    public static final int OVERTAKING_PROHIBITED_FOR_HEAVY_VEHICLES = 522;
    /** Carriageway narrows from the left */
    public static final int CARRIAGEWAY_NARROWS_LEFT = 121;
    /** Carriageway narrows from the right */
    public static final int CARRIAGEWAY_NARROWS_RIGHT = 122;
    /** Lanes converge */
    public static final int LANE_CONVERGENCE = 123;
    /** Merge here */
    public static final int MERGE_HERE = 124;
    /** Swing bridge */
    public static final int SWING_BRIDGE = 131;
    /** Lane open */
    public static final int LANE_OPEN = 611;
    /** Lane closed */
    public static final int LANE_CLOSED = 612;
    /** Clear the lane to the left */
    public static final int CLEAR_LANE_TO_LEFT = 613;
    /** Clear the lane to the right */
    public static final int CLEAR_LANE_TO_RIGHT = 614;
    /** Lane advisory */
    public static final int LANE_ADVISORY = 616;
    /** Peak time lane open */
    public static final int PEAK_TIME_LANE_OPEN = 621;
    /** End of peak time lane */
    public static final int END_OF_PEAK_TIME_LANE = 622;
    /** Tidal lane open */
    public static final int TIDAL_LANE_OPEN = 623;
    /** Tidal lane closed */
    public static final int TIDAL_LANE_CLOSED = 624;
    /** Exit */
    public static final int EXIT = 631;
    /** Motorway exit */
    public static final int MOTORWAY_EXIT = 632;
    /** Passage */
    public static final int PASSAGE = 633;
    /** Overtaking advised */
    public static final int OVERTAKING_ADVISED = 634;
    /** Blank sign */
    public static final int BLANK_SIGN = 699;

    /**
     * Private constructor; the class only holds constants and static tests.
     */
    private PictogramCodes() {
    }

    /**
     * For example, nature 5 and serial number 57 give 5 * 100 + 57 = 557, MAX_SPEED, and nature 6
     * with serial 15 gives 615, ADVISED_SPEED. Codes stay distinct only while serial numbers stay
     * below 100, because a serial of 100 would read as the next nature.
     */
    public static int toCode(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        // A null code throws NullPointerException here, and so does every predicate, since each
        // one calls toCode.
        return code.getNatureValue() * 100 + code.getSerialNumberValue();
    }

    /**
     * Each predicate recomputes toCode and matches one value only: 557 is true here, while 615,
     * the advised speed, is false.
     */
    public static boolean isMaxSpeed(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == MAX_SPEED;
    }

    public static boolean isAdvisedSpeed(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == ADVISED_SPEED;
    }

    /**
     * Matches 521 only; the heavy vehicle variant, 522, needs
     * isOvertakingProhibitedForHeavyVehicles.
     */
    public static boolean isOvertakingProhibited(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == OVERTAKING_PROHIBITED;
    }

    public static boolean isOvertakingProhibitedForHeavyVehicles(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == OVERTAKING_PROHIBITED_FOR_HEAVY_VEHICLES;
    }

    public static boolean isCarriagewayNarrowsLeft(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == CARRIAGEWAY_NARROWS_LEFT;
    }

    public static boolean isCarriagewayNarrowsRight(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == CARRIAGEWAY_NARROWS_RIGHT;
    }

    /**
     * Lane convergence, 123, and merge here, 124, are separate codes with separate tests.
     */
    public static boolean isLaneConvergence(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == LANE_CONVERGENCE;
    }

    public static boolean isMergeHere(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == MERGE_HERE;
    }

    public static boolean isSwingBridge(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == SWING_BRIDGE;
    }

    public static boolean isLaneOpen(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == LANE_OPEN;
    }

    public static boolean isLaneClosed(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == LANE_CLOSED;
    }

    /**
     * Clearing to the left and to the right, 613 and 614, differ only in the serial, and each test
     * accepts just one of them.
     */
    public static boolean isClearLaneToLeft(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == CLEAR_LANE_TO_LEFT;
    }

    public static boolean isClearLaneToRight(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == CLEAR_LANE_TO_RIGHT;
    }

    public static boolean isLaneAdvisory(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == LANE_ADVISORY;
    }

    /**
     * Peak time lane open, 621, and its end, 622, are told apart by the serial alone.
     */
    public static boolean isPeakTimeLaneOpen(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == PEAK_TIME_LANE_OPEN;
    }

    public static boolean isEndOfPeakTimeLane(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == END_OF_PEAK_TIME_LANE;
    }

    public static boolean isTidalLaneOpen(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == TIDAL_LANE_OPEN;
    }

    public static boolean isTidalLaneClosed(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == TIDAL_LANE_CLOSED;
    }

    /**
     * Exit is 631, so a motorway exit, 632, returns false here.
     */
    public static boolean isExit(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == EXIT;
    }

    public static boolean isMotorwayExit(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == MOTORWAY_EXIT;
    }

    public static boolean isPassage(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == PASSAGE;
    }

    public static boolean isOvertakingAdvised(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == OVERTAKING_ADVISED;
    }

    /**
     * 699 is tested like any other code; nothing here treats the blank sign differently.
     */
    public static boolean isBlankSign(ISO14823Code._pictogramCode._pictogramCategoryCode code) {
        return toCode(code) == BLANK_SIGN;
    }
}
