/*
 * Dagger factory that constructs a new ErrorHandler on every get(), fetching the ListenerRegistry
 * from its provider each time rather than caching either.
 */
package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandlerFactory implements Factory<ErrorHandler> {
  private final Provider<ListenerRegistry> sinkProvider;

  public ErrorHandlerFactory(Provider<ListenerRegistry> sinkProvider) {
    this.sinkProvider = sinkProvider;
  }

  @Override public ErrorHandler get() {
    return new ErrorHandler(sinkProvider.get());
  }

  public static Factory<ErrorHandler> create(Provider<ListenerRegistry> sinkProvider) {
    return new ErrorHandlerFactory(sinkProvider);
  }
}
