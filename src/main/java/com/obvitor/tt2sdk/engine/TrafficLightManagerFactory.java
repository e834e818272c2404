/*
 * Dependency-injection factory for TrafficLightManager. It holds one provider per constructor
 * argument and resolves all five on each get call, while newInstance builds the manager directly
 * from objects that are already resolved. Both paths call the manager's package-private
 * constructor, so this factory has to stay in the same package.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrafficLightManagerFactory implements Factory<TrafficLightManager> {
  private final Provider<LocationProvider> locationProvider;
  
  private final Provider<MessageCache> mapDataProvider;
  
  private final Provider<SegmentMatcher> laneMatcherProvider;
  
  private final Provider<AppLogger> loggerProvider;
  
  private final Provider<MqttClientManager> messageChannelProvider;
  
  public TrafficLightManagerFactory(Provider<LocationProvider> locationProvider,
      Provider<MessageCache> mapDataProvider, Provider<SegmentMatcher> laneMatcherProvider,
      Provider<AppLogger> loggerProvider, Provider<MqttClientManager> messageChannelProvider) {
    this.locationProvider = locationProvider;
    this.mapDataProvider = mapDataProvider;
    this.laneMatcherProvider = laneMatcherProvider;
    this.loggerProvider = loggerProvider;
    this.messageChannelProvider = messageChannelProvider;
  }
  
  @Override
  public TrafficLightManager get() {
    // Each call builds a new manager; the arguments are resolved in constructor order: location
    // provider, message cache, lane matcher, logger, MQTT client manager.
    return new TrafficLightManager(locationProvider.get(),
        mapDataProvider.get(),
        laneMatcherProvider.get(),
        loggerProvider.get(),
        messageChannelProvider.get());
  }
  
  /**
   * Static entry point that wraps the five providers in a new factory without resolving any of
   * them.
   */
  public static Factory<TrafficLightManager> create(Provider<LocationProvider> locationProvider,
      Provider<MessageCache> mapDataProvider, Provider<SegmentMatcher> laneMatcherProvider,
      Provider<AppLogger> loggerProvider, Provider<MqttClientManager> messageChannelProvider) {
    return new TrafficLightManagerFactory(locationProvider, mapDataProvider, laneMatcherProvider, loggerProvider, messageChannelProvider);
  }

  /**
   * Bypasses the providers for callers that already have the dependencies and passes them to the
   * constructor unchanged.
   */
  public static TrafficLightManager newInstance(LocationProvider locationProvider,
      MessageCache mapData, SegmentMatcher laneMatcher, AppLogger logger,
      MqttClientManager messageChannel) {
    return new TrafficLightManager(locationProvider, mapData, laneMatcher, logger, messageChannel);
  }
}
