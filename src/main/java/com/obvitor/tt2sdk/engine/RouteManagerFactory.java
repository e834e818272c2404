package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.routing.RouteRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton that hands out the repository supplied by ConfigModule.provideTransport.
 */
public final class RouteManagerFactory implements Factory<RouteRepository2> {
  private static final RouteManagerFactory INSTANCE = new RouteManagerFactory();

  public static Factory<RouteRepository2> getInstance() {
    return INSTANCE;
  }

  public static RouteRepository2 provideRouteManager() {
    return ConfigModule.provideTransport();
  }

  @Override
  public RouteRepository2 get() {
    // A null from ConfigModule.provideTransport makes get throw NullPointerException.
    // provideRouteManager returns null unchecked.
    return Preconditions.checkNotNull(ConfigModule.provideTransport(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
