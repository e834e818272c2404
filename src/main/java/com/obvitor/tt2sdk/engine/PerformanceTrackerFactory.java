/*
 * Dependency-injection factory that builds a PerformanceTracker. It holds a ListenerRegistry
 * provider and an NtpClock provider and resolves both each time get is called.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformanceTrackerFactory implements Factory<PerformanceTracker> {
  private final Provider<ListenerRegistry> counterListenersProvider;
  
  private final Provider<NtpClock> clockProvider;
  
  public PerformanceTrackerFactory(Provider<ListenerRegistry> counterListenersProvider,
      Provider<NtpClock> clockProvider) {
    this.counterListenersProvider = counterListenersProvider;
    this.clockProvider = clockProvider;
  }
  
  @Override
  public PerformanceTracker get() {
    // Each call constructs a new tracker; any single-instance behaviour comes from how the
    // surrounding component uses this factory.
    return new PerformanceTracker(counterListenersProvider.get(), clockProvider.get());
  }
  
  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<PerformanceTracker> create(
      Provider<ListenerRegistry> counterListenersProvider, Provider<NtpClock> clockProvider) {
    return new PerformanceTrackerFactory(counterListenersProvider, clockProvider);
  }
}
