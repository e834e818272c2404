/*
 * Dependency-injection factory that builds PriorityManager from six providers, one for each
 * constructor argument. The static create method wraps given providers in a factory, get()
 * resolves each provider and constructs a manager, and newInstance constructs one directly from
 * objects already resolved. It sits in the same package because the PriorityManager constructor is
 * package-private.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.srem.SremBuilder;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PriorityManagerFactory implements Factory<PriorityManager> {
  /**
   * Each provider is held unresolved and is asked for its object only when get() runs.
   */
  private final Provider<SremBuilder> sremBuilderProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<MqttClientManager> topicSubscriberProvider;

  private final Provider<MessageCache> ssmRegistryProvider;

  private final Provider<ListenerRegistry> listenerRegistryProvider;

  private final Provider<RouteManagerImpl> maneuverProviderProvider;

  public PriorityManagerFactory(
      Provider<SremBuilder> sremBuilderProvider,
      Provider<AppLogger> loggerProvider,
      Provider<MqttClientManager> topicSubscriberProvider,
      Provider<MessageCache> ssmRegistryProvider,
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<RouteManagerImpl> maneuverProviderProvider) {
    this.sremBuilderProvider = sremBuilderProvider;
    this.loggerProvider = loggerProvider;
    this.topicSubscriberProvider = topicSubscriberProvider;
    this.ssmRegistryProvider = ssmRegistryProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.maneuverProviderProvider = maneuverProviderProvider;
  }

  /**
   * Every call resolves all six providers again and constructs a new PriorityManager; no instance
   * is cached here. The arguments follow the constructor's parameter order.
   */
  @Override
  public PriorityManager get() {
    return new PriorityManager(
        sremBuilderProvider.get(),
        loggerProvider.get(),
        topicSubscriberProvider.get(),
        ssmRegistryProvider.get(),
        listenerRegistryProvider.get(),
        maneuverProviderProvider.get());
  }

  /**
   * Does the same as the constructor, but returns the result typed as the Factory interface.
   */
  public static Factory<PriorityManager> create(
      Provider<SremBuilder> sremBuilderProvider,
      Provider<AppLogger> loggerProvider,
      Provider<MqttClientManager> topicSubscriberProvider,
      Provider<MessageCache> ssmRegistryProvider,
      Provider<ListenerRegistry> listenerRegistryProvider,
      Provider<RouteManagerImpl> maneuverProviderProvider) {
    return new PriorityManagerFactory(
        sremBuilderProvider,
        loggerProvider,
        topicSubscriberProvider,
        ssmRegistryProvider,
        listenerRegistryProvider,
        maneuverProviderProvider);
  }

  /**
   * Skips the providers and builds a manager from objects already in hand, in the constructor's
   * argument order.
   */
  public static PriorityManager newInstance(
      SremBuilder sremBuilder,
      AppLogger logger,
      MqttClientManager topicSubscriber,
      MessageCache ssmRegistry,
      ListenerRegistry listenerRegistry,
      RouteManagerImpl maneuverProvider) {
    return new PriorityManager(
        sremBuilder, logger, topicSubscriber, ssmRegistry, listenerRegistry, maneuverProvider);
  }
}
