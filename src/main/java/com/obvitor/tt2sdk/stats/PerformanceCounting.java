/*
 * Contract for a component that reports counter snapshots to registered listeners and lets callers
 * reset its counters.
 */
package com.obvitor.tt2sdk.stats;

public interface PerformanceCounting {

  void registerPerformanceCounterListener(PerformanceCounterListener performanceCounterListener);

  void resetPerformanceCounter();

  void unregisterPerformanceCounterListener(PerformanceCounterListener performanceCounterListener);
}
