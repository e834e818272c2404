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
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppLogger handed to the repository.
   */
  private final Provider<AppLogger> configProvider;

  public RouteRepositoryFactory(
      Provider<Context> contextProvider,
      Provider<AppLogger> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override public RouteStore get() {
    // A null repository from the module throws here.
    return Preconditions.checkNotNull(SdkModule.provideRouteStore(contextProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteStore> create(
      Provider<Context> contextProvider,
      Provider<AppLogger> configProvider) {
    return new RouteRepositoryFactory(contextProvider, configProvider);
  }

  /**
   * Unlike get(), this skips the null check.
   */
  public static RouteStore provideRouteStore(Context context, AppLogger config) {
    return SdkModule.provideRouteStore(context, config);
  }
}
