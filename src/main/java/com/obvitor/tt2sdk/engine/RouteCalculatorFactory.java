/*
 * Supplies RouteCalculator instances for injection. Each get() resolves a RouteManagerImpl and an
 * AppLogger and passes them to newInstance. The factory holds only the providers, so every get()
 * builds a new calculator.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RouteCalculator through its package-private constructor.
 */
public final class RouteCalculatorFactory implements Factory<RouteCalculator> {
  /**
   * Read on every get(); the value is never cached here.
   */
  private final Provider<RouteManagerImpl> routeManagerProvider;

  private final Provider<AppLogger> loggerProvider;

  public RouteCalculatorFactory(Provider<RouteManagerImpl> routeManagerProvider, Provider<AppLogger> loggerProvider) {
    this.routeManagerProvider = routeManagerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public RouteCalculator get() {
    return newInstance(routeManagerProvider.get(), loggerProvider.get());
  }

  public static Factory<RouteCalculator> create(Provider<RouteManagerImpl> routeManagerProvider, Provider<AppLogger> loggerProvider) {
    return new RouteCalculatorFactory(routeManagerProvider, loggerProvider);
  }

  /**
   * Being in the calculator's package lets this method call its package-private constructor. The
   * arguments are passed on without a null check.
   */
  public static RouteCalculator newInstance(RouteManagerImpl routeManager, AppLogger logger) {
    return new RouteCalculator(routeManager, logger);
  }
}
