/*
 * Supplies CamMessageBuilder instances in Dagger's Factory form: the constructor stores four
 * Providers, and get() draws one value from each and hands them to provide, which calls the
 * package-private CamMessageBuilder constructor. Each get() call builds a new builder and queries
 * every provider again.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CamMessageBuilderFactory implements Factory<CamMessageBuilder> {
  private final Provider<AppLogger> loggerProvider;
  private final Provider<ErrorHandler> errorReporterProvider;
  private final Provider<MqttClientManager> mqttClientManagerProvider;
  private final Provider<PerformanceTracker> statisticsProvider;

  public CamMessageBuilderFactory(
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorReporterProvider,
      Provider<MqttClientManager> mqttClientManagerProvider,
      Provider<PerformanceTracker> statisticsProvider) {
    this.loggerProvider = loggerProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.mqttClientManagerProvider = mqttClientManagerProvider;
    this.statisticsProvider = statisticsProvider;
  }

  @Override
  public CamMessageBuilder get() {
    // Provider order must match provide's parameters: logger, error handler, MQTT client manager,
    // performance tracker.
    return provide(loggerProvider.get(), errorReporterProvider.get(), mqttClientManagerProvider.get(), statisticsProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface.
   */
  public static Factory<CamMessageBuilder> create(
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorReporterProvider,
      Provider<MqttClientManager> mqttClientManagerProvider, Provider<PerformanceTracker> statisticsProvider) {
    return new CamMessageBuilderFactory(loggerProvider, errorReporterProvider, mqttClientManagerProvider, statisticsProvider);
  }

  /**
   * Builds an instance from already-resolved dependencies; the package-private CamMessageBuilder
   * constructor is reachable because both classes share a package.
   */
  public static CamMessageBuilder provide(
      AppLogger logger, ErrorHandler errorReporter,
      MqttClientManager mqttClientManager, PerformanceTracker statistics) {
    return new CamMessageBuilder(logger, errorReporter, mqttClientManager, statistics);
  }
}
