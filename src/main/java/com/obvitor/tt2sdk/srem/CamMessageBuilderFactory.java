package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CamMessageBuilder instances. Each get() resolves all four providers and constructs a
 * new builder without caching it, so repeated calls yield distinct objects.
 */
public final class CamMessageBuilderFactory implements Factory<CamMessageBuilder> {
  private final Provider<AppLogger> serviceContextProvider;
  private final Provider<ErrorHandler> errorReporterProvider;
  private final Provider<MqttClientManager> clockProvider;
  private final Provider<PerformanceTracker> settingsProvider;

  public CamMessageBuilderFactory(
      Provider<AppLogger> serviceContextProvider,
      Provider<ErrorHandler> errorReporterProvider,
      Provider<MqttClientManager> clockProvider,
      Provider<PerformanceTracker> settingsProvider) {
    this.serviceContextProvider = serviceContextProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.clockProvider = clockProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CamMessageBuilder get() {
    return provide(serviceContextProvider.get(), errorReporterProvider.get(), clockProvider.get(), settingsProvider.get());
  }

  public static Factory<CamMessageBuilder> create(
      Provider<AppLogger> serviceContextProvider,
      Provider<ErrorHandler> errorReporterProvider,
      Provider<MqttClientManager> clockProvider, Provider<PerformanceTracker> settingsProvider) {
    return new CamMessageBuilderFactory(serviceContextProvider, errorReporterProvider, clockProvider, settingsProvider);
  }

  /**
   * Arguments reach the constructor in the same order. That constructor is package-private, so
   * this factory has to stay in the same package as CamMessageBuilder.
   */
  public static CamMessageBuilder provide(
      AppLogger serviceContext, ErrorHandler errorReporter,
      MqttClientManager clock, PerformanceTracker settings) {
    return new CamMessageBuilder(serviceContext, errorReporter, clock, settings);
  }
}
