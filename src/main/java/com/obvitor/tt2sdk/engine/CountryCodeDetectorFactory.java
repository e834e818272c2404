/*
 * A Dagger factory for CountryCodeDetector. It keeps the logger, error handler and context
 * providers and resolves them only when get() runs.
 */
package com.obvitor.tt2sdk.engine;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CountryCodeDetector through its package-private constructor.
 */
public final class CountryCodeDetectorFactory implements Factory<CountryCodeDetector> {
  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  public CountryCodeDetectorFactory(
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call builds a new detector, and its constructor starts a thread and the first poll at
   * once. Calling get() twice therefore leaves two polling threads running.
   */
  @Override public CountryCodeDetector get() {
    return newInstance(loggerProvider.get(), errorHandlerProvider.get(), contextProvider.get());
  }

  public static Factory<CountryCodeDetector> create(
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    return new CountryCodeDetectorFactory(loggerProvider, errorHandlerProvider, contextProvider);
  }

  public static CountryCodeDetector newInstance(AppLogger logger, ErrorHandler errorHandler, Context context) {
    return new CountryCodeDetector(logger, errorHandler, context);
  }
}
