/*
 * Encodes ImportanceLevel as its level number, LEVEL_1 through LEVEL_14 becoming 1 through 14; no
 * decoding direction is provided.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.configuration.ImportanceLevel;

public class ImportanceLevelCodes {
    private ImportanceLevelCodes() {}

    /**
     * Null throws NullPointerException from the enum switch; any constant not listed returns 0,
     * which no listed level uses, e.g. LEVEL_3 gives 3.
     */
    public static int importanceLevelToCode(ImportanceLevel importanceLevel) {
        switch (importanceLevel) {
            case LEVEL_1:
                return 1;
            case LEVEL_2:
                return 2;
            case LEVEL_3:
                return 3;
            case LEVEL_4:
                return 4;
            case LEVEL_5:
                return 5;
            case LEVEL_6:
                return 6;
            case LEVEL_7:
                return 7;
            case LEVEL_8:
                return 8;
            case LEVEL_9:
                return 9;
            case LEVEL_10:
                return 10;
            case LEVEL_11:
                return 11;
            case LEVEL_12:
                return 12;
            case LEVEL_13:
                return 13;
            case LEVEL_14:
                return 14;
            default:
                return 0;
        }
    }
}
