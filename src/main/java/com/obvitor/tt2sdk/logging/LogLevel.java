/*
 * Pairs each severity with its android.util.Log priority, declared from lowest to highest, so enum
 * order follows Log priority order.
 */
package com.obvitor.tt2sdk.logging;

import android.util.Log;

/**
 * Severity of a log message, with the matching android.util.Log priority.
 */
public enum LogLevel {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    private final int androidLogLevel;

    LogLevel(int androidLogLevel) {
        this.androidLogLevel = androidLogLevel;
    }

    public int getAndroidLogLevel() {
        return androidLogLevel;
    }
}
