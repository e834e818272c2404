/*
 * Supplies ManeuverTracker instances for injection. Each get() pulls a RouteManagerImpl and an
 * AppLogger from the providers and passes them to newInstance. The factory keeps no tracker, so
 * every get() builds a new one.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ManeuverTracker through its package-private constructor.
 */
public final class ManeuverTrackerFactory implements Factory<ManeuverTracker> {
  /**
   * Read on every get(); the value is never cached here.
   */
  private final Provider<RouteManagerImpl> routeManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  public ManeuverTrackerFactory(Provider<RouteManagerImpl> routeManagerProvider, Provider<AppLogger> loggerProvider) {
    this.routeManagerProvider = routeManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public ManeuverTracker get() {
    return newInstance(routeManagerProvider.get(), loggerProvider.get());
  }

  public static Factory<ManeuverTracker> create(Provider<RouteManagerImpl> routeManagerProvider, Provider<AppLogger> loggerProvider) {
    return new ManeuverTrackerFactory(routeManagerProvider, loggerProvider);
  }

  /**
   * Being in the tracker's package lets this method call its package-private constructor. The
   * arguments are not checked for null.
   */
  public static ManeuverTracker newInstance(RouteManagerImpl routeManager, AppLogger logger) {
    return new ManeuverTracker(routeManager, logger);
  }
}
