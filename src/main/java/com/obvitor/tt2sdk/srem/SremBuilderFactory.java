/*
 * Dagger factory that builds a new SremBuilder on each get call. The logger, clock, MQTT manager
 * and performance tracker are read from their providers at the moment of that call. get itself
 * keeps no instance between calls.
 */
package com.obvitor.tt2sdk.srem;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.engine.PerformanceTracker;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SremBuilderFactory implements Factory<SremBuilder> {
  private final Provider<AppLogger> loggerProvider;
  private final Provider<NtpClock> clockProvider;
  private final Provider<MqttClientManager> mqttClientManagerProvider;
  private final Provider<PerformanceTracker> statisticsProvider;

  public SremBuilderFactory(Provider<AppLogger> loggerProvider,
      Provider<NtpClock> clockProvider,
      Provider<MqttClientManager> mqttClientManagerProvider,
      Provider<PerformanceTracker> statisticsProvider) {
    this.loggerProvider = loggerProvider;
    this.clockProvider = clockProvider;
    this.mqttClientManagerProvider = mqttClientManagerProvider;
    this.statisticsProvider = statisticsProvider;
  }

  @Override
  public SremBuilder get() {
    // Each provider is called once per get, in constructor argument order.
    return new SremBuilder(loggerProvider.get(), clockProvider.get(), mqttClientManagerProvider.get(),
        statisticsProvider.get());
  }

  /**
   * Static form of the constructor, returned through the Factory interface.
   */
  public static Factory<SremBuilder> create(Provider<AppLogger> loggerProvider,
      Provider<NtpClock> clockProvider,
      Provider<MqttClientManager> mqttClientManagerProvider,
      Provider<PerformanceTracker> statisticsProvider) {
    return new SremBuilderFactory(loggerProvider, clockProvider, mqttClientManagerProvider, statisticsProvider);
  }
}
