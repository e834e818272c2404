/*
 * Dagger factory for SuppressionManager; get() resolves the cache and logger from their providers
 * and delegates to newInstance. newInstance calls the package-private constructor, so each call
 * creates a new manager, which logs its creation.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuppressionManagerFactory implements Factory<SuppressionManager> {
  private final Provider<MessageCache> repositoryProvider;

  private final Provider<AppLogger> loggerProvider;

  public SuppressionManagerFactory(
      Provider<MessageCache> repositoryProvider,
      Provider<AppLogger> loggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override public SuppressionManager get() {
    return newInstance(repositoryProvider.get(), loggerProvider.get());
  }

  public static Factory<SuppressionManager> create(
      Provider<MessageCache> repositoryProvider,
      Provider<AppLogger> loggerProvider) {
    return new SuppressionManagerFactory(repositoryProvider, loggerProvider);
  }

  /**
   * Static so same-package code can build a manager directly from already-resolved dependencies
   * without providers.
   */
  public static SuppressionManager newInstance(MessageCache repository, AppLogger logger) {
    return new SuppressionManager(repository, logger);
  }
}
