/*
 * Dagger factory that builds a new AppLogger on every get(), reading the LogHandler from its
 * provider at that moment; this class keeps no single instance.
 */
package com.obvitor.tt2sdk.applog;

import com.obvitor.tt2sdk.logging.LogHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppLoggerFactory implements Factory<AppLogger> {
  private final Provider<LogHandler> handlerProvider;

  public AppLoggerFactory(Provider<LogHandler> handlerProvider) {
    this.handlerProvider = handlerProvider;
  }

  @Override
  public AppLogger get() {
    return new AppLogger(handlerProvider.get());
  }

  public static Factory<AppLogger> create(Provider<LogHandler> handlerProvider) {
    return new AppLoggerFactory(handlerProvider);
  }
}
