/*
 * Dagger factory that returns the LocationProvider captured by a ConfigModule; get() passes it
 * through checkNotNull, so a module holding null throws NullPointerException, while the static
 * provideLocation returns it unchecked.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.location.LocationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationFactory implements Factory<LocationProvider> {
  private final ConfigModule module;

  public LocationFactory(ConfigModule module) {
    this.module = module;
  }

  @Override public LocationProvider get() {
    return Preconditions.checkNotNull(module.provideLocation(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationProvider> create(ConfigModule module) {
    return new LocationFactory(module);
  }

  public static LocationProvider provideLocation(ConfigModule instance) {
    return instance.provideLocation();
  }
}
