/*
 * Exposes ConfigModule.provideRouteStore as a RouteStore factory. Callers reach one shared
 * instance through getInstance, and each get() call asks the module again, so any reuse of one
 * store comes from the module and not from this class.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.routing.RouteStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless singleton that hands out the repository supplied by ConfigModule.provideRouteStore.
 */
public final class InMemoryRouteRepositoryFactory implements Factory<RouteStore> {
  /**
   * Built once at class load. The class has no fields, so every caller can share this one object.
   */
  private static final InMemoryRouteRepositoryFactory INSTANCE = new InMemoryRouteRepositoryFactory();

  public static Factory<RouteStore> getInstance() {
    return INSTANCE;
  }

  public static RouteStore provideRouteStore() {
    return ConfigModule.provideRouteStore();
  }

  @Override
  public RouteStore get() {
    // A null from ConfigModule.provideRouteStore makes get throw NullPointerException.
    // provideRouteStore returns null unchecked.
    return Preconditions.checkNotNull(ConfigModule.provideRouteStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
