/*
 * Supplies NtpClock instances for injection. Each get() resolves a logger from loggerProvider and
 * passes it to SdkModule.provideNtpClock. The factory keeps no clock, so each request goes to the
 * module again.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NtpClock through SdkModule, built with an AppLogger from loggerProvider.
 */
public final class NtpClockFactory implements Factory<NtpClock> {
  private final Provider<AppLogger> loggerProvider;

  /**
   * Only stores the provider; the logger is resolved later, in get().
   */
  public NtpClockFactory(Provider<AppLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override public NtpClock get() {
    // A null clock from the module throws here instead of entering the graph.
    return Preconditions.checkNotNull(SdkModule.provideNtpClock(loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor.
   */
  public static Factory<NtpClock> create(Provider<AppLogger> loggerProvider) {
    return new NtpClockFactory(loggerProvider);
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static NtpClock provideNtpClock(AppLogger logger) {
    return SdkModule.provideNtpClock(logger);
  }
}
