/*
 * Creates a RouteStore from an Android Context and a logger. Both providers are stored at
 * construction and read on each get(), which passes them to SdkModule.provideRouteStore and
 * rejects a null store. InMemoryRouteRepositoryFactory produces the same RouteStore type through
 * ConfigModule instead.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.routing.RouteStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Resolves RouteStore through SdkModule, which yields the RouteRepository-backed
 * instance. ConfigModule's in-memory version is not used here.
 */
public final class RouteRepositoryFactory implements Factory<RouteStore> {
  /**
   * Read in every get(), so each store request resolves the Context again.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppLogger handed to the repository.
   */
  private final Provider<AppLogger> loggerProvider;

  /**
   * Only stores the providers; no Context is read at this point.
   */
  public RouteRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public RouteStore get() {
    // A null repository from the module throws here.
    return Preconditions.checkNotNull(SdkModule.provideRouteStore(contextProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and gives a static way to create the factory.
   */
  public static Factory<RouteStore> create(
      Provider<Context> contextProvider,
      Provider<AppLogger> loggerProvider) {
    return new RouteRepositoryFactory(contextProvider, loggerProvider);
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static RouteStore provideRouteStore(Context context, AppLogger logger) {
    return SdkModule.provideRouteStore(context, logger);
  }
}
