/*
 * Supplies WarningReporter instances for injection. The three providers, for the message cache,
 * the segment matcher and the logger, are stored at construction and read once per get(). They are
 * then passed to newInstance, which calls the constructor. The factory keeps no reporter, so each
 * get() builds a new one with its own empty active-warning map.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.controller.SegmentMatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WarningReporter through its package-private constructor.
 */
public final class WarningReporterProviderFactory implements Factory<WarningReporter> {
  private final Provider<MessageCache> messageCacheProvider;

  private final Provider<SegmentMatcher> matcherProvider;

  private final Provider<AppLogger> loggerProvider;

  /**
   * Only stores the providers; none is resolved until get().
   */
  public WarningReporterProviderFactory(
      Provider<MessageCache> messageCacheProvider,
      Provider<SegmentMatcher> matcherProvider,
      Provider<AppLogger> loggerProvider) {
    this.messageCacheProvider = messageCacheProvider;
    this.matcherProvider = matcherProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Providers are read in constructor-parameter order, and each call yields a new reporter.
   */
  @Override public WarningReporter get() {
    return newInstance(messageCacheProvider.get(), matcherProvider.get(), loggerProvider.get());
  }

  public static Factory<WarningReporter> create(
      Provider<MessageCache> messageCacheProvider,
      Provider<SegmentMatcher> matcherProvider,
      Provider<AppLogger> loggerProvider) {
    return new WarningReporterProviderFactory(messageCacheProvider, matcherProvider, loggerProvider);
  }

  /**
   * Being in the reporter's package lets this method call its package-private constructor. The
   * arguments are not checked here.
   */
  public static WarningReporter newInstance(MessageCache messageCache, SegmentMatcher matcher, AppLogger logger) {
    return new WarningReporter(messageCache, matcher, logger);
  }
}
