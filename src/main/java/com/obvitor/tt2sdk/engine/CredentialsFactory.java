/*
 * Dagger factory that returns the CredentialsProvider captured by a ConfigModule; get() passes it
 * through checkNotNull, so a module holding null throws NullPointerException, whereas the static
 * provideCredentials returns the value unchecked.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.credentials.CredentialsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CredentialsFactory implements Factory<CredentialsProvider> {
  private final ConfigModule module;

  public CredentialsFactory(ConfigModule module) {
    this.module = module;
  }

  @Override public CredentialsProvider get() {
    return Preconditions.checkNotNull(module.provideCredentials(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CredentialsProvider> create(ConfigModule module) {
    return new CredentialsFactory(module);
  }

  public static CredentialsProvider provideCredentials(ConfigModule instance) {
    return instance.provideCredentials();
  }
}
