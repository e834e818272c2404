package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SremBuilder. get() never caches: each call resolves all four providers and
 * builds a new instance.
 */
public final class SremBuilderFactory implements Factory<SremBuilder> {
  private final Provider<AppLogger> loggerProvider;
  private final Provider<NtpClock> timeSourceProvider;
  private final Provider<MqttClientManager> sinkProvider;
  private final Provider<PerformanceTracker> statisticsProvider;

  public SremBuilderFactory(Provider<AppLogger> loggerProvider,
      Provider<NtpClock> timeSourceProvider,
      Provider<MqttClientManager> sinkProvider,
      Provider<PerformanceTracker> statisticsProvider) {
    this.loggerProvider = loggerProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.sinkProvider = sinkProvider;
    this.statisticsProvider = statisticsProvider;
  }

  @Override
  public SremBuilder get() {
    return new SremBuilder(loggerProvider.get(), timeSourceProvider.get(), sinkProvider.get(),
        statisticsProvider.get());
  }

  /**
   * Only stores the providers. Nothing is resolved until get() is called.
   */
  public static Factory<SremBuilder> create(Provider<AppLogger> loggerProvider,
      Provider<NtpClock> timeSourceProvider,
      Provider<MqttClientManager> sinkProvider,
      Provider<PerformanceTracker> statisticsProvider) {
    return new SremBuilderFactory(loggerProvider, timeSourceProvider, sinkProvider, statisticsProvider);
  }
}
