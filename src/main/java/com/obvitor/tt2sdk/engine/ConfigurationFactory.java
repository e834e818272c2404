/*
 * Dagger factory that returns the Configuration captured by a ConfigModule; get() passes it
 * through checkNotNull, so a module holding null throws NullPointerException, whereas the static
 * provideConfiguration returns the value unchecked.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.configuration.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationFactory implements Factory<Configuration> {
  private final ConfigModule module;

  public ConfigurationFactory(ConfigModule module) {
    this.module = module;
  }

  @Override public Configuration get() {
    return Preconditions.checkNotNull(module.provideConfiguration(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Configuration> create(ConfigModule module) {
    return new ConfigurationFactory(module);
  }

  public static Configuration provideConfiguration(ConfigModule instance) {
    return instance.provideConfiguration();
  }
}
