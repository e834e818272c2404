/*
 * Supplies CamDispatcher instances to the dependency graph. The four providers are stored at
 * construction and resolved only when get() runs, in the order logger, CAM builder, traffic light
 * manager, route manager. newInstance then calls the constructor. create and newInstance offer the
 * same two steps without holding an instance of this factory.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.srem.CamMessageBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CamDispatcher through its package-private constructor.
 */
public final class CamDispatcherFactory implements Factory<CamDispatcher> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<CamMessageBuilder> camBuilderProvider;

  private final Provider<TrafficLightManager> trafficLightManagerProvider;

  private final Provider<RouteManagerImpl> routeManagerProvider;

  public CamDispatcherFactory(
      Provider<AppLogger> loggerProvider,
      Provider<CamMessageBuilder> camBuilderProvider,
      Provider<TrafficLightManager> trafficLightManagerProvider,
      Provider<RouteManagerImpl> routeManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.camBuilderProvider = camBuilderProvider;
    this.trafficLightManagerProvider = trafficLightManagerProvider;
    this.routeManagerProvider = routeManagerProvider;
  }

  /**
   * Every call builds a new dispatcher. It shares the traffic light manager and route manager with
   * other objects only if those providers return shared instances.
   */
  @Override public CamDispatcher get() {
    return newInstance(loggerProvider.get(), camBuilderProvider.get(), trafficLightManagerProvider.get(),
        routeManagerProvider.get());
  }

  public static Factory<CamDispatcher> create(
      Provider<AppLogger> loggerProvider,
      Provider<CamMessageBuilder> camBuilderProvider,
      Provider<TrafficLightManager> trafficLightManagerProvider,
      Provider<RouteManagerImpl> routeManagerProvider) {
    return new CamDispatcherFactory(loggerProvider, camBuilderProvider, trafficLightManagerProvider, routeManagerProvider);
  }

  public static CamDispatcher newInstance(AppLogger logger, CamMessageBuilder camBuilder,
      TrafficLightManager trafficLightManager, RouteManagerImpl routeManager) {
    return new CamDispatcher(logger, camBuilder, trafficLightManager, routeManager);
  }
}
