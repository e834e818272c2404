/*
 * A Dagger factory for IviFilter. get() resolves the logger and clock providers and passes them to
 * newInstance, which can also be called directly with ready objects.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.NtpClock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds IviFilter from the logger and the SDK clock.
 */
public final class IviFilterFactory implements Factory<IviFilter> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<NtpClock> clockProvider;

  public IviFilterFactory(Provider<AppLogger> loggerProvider, Provider<NtpClock> clockProvider) {
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
  }

  /**
   * Each call builds a new IviFilter. Sharing one instance is up to whatever wraps this factory.
   */
  @Override public IviFilter get() {
    return newInstance(loggerProvider.get(), clockProvider.get());
  }

  public static Factory<IviFilter> create(Provider<AppLogger> loggerProvider, Provider<NtpClock> clockProvider) {
    return new IviFilterFactory(loggerProvider, clockProvider);
  }

  public static IviFilter newInstance(AppLogger logger, NtpClock clock) {
    return new IviFilter(logger, clock);
  }
}
