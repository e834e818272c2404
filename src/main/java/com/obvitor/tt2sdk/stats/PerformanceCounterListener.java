/*
 * Callback handed each new PerformanceCounter snapshot when the counters change.
 */
package com.obvitor.tt2sdk.stats;

public interface PerformanceCounterListener {

    void onCounterChanged(final PerformanceCounter newCounter);

}
