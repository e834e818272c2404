package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies NtpClock through SdkModule, built with an AppLogger from configProvider.
 */
public final class NtpClockFactory implements Factory<NtpClock> {
  private final Provider<AppLogger> configProvider;

  public NtpClockFactory(Provider<AppLogger> configProvider) {
    this.configProvider = configProvider;
  }

  @Override public NtpClock get() {
    // A null clock from the module throws here instead of entering the graph.
    return Preconditions.checkNotNull(SdkModule.provideNtpClock(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NtpClock> create(Provider<AppLogger> configProvider) {
    return new NtpClockFactory(configProvider);
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static NtpClock provideNtpClock(AppLogger config) {
    return SdkModule.provideNtpClock(config);
  }
}
