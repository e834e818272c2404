/*
 * Dagger factory for MessageRouter that resolves all four dependencies from their providers and
 * calls the constructor anew on every get(), so each call yields a separate router with an empty
 * decoder map. It does not go through ConfigModule's provideMessageRouter binding, which exposes
 * the router as MessageDispatcher; baseProvider supplies the DecodeThread.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.decode.DecodeThread;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageRouterFactory implements Factory<MessageRouter> {
  private final Provider<MessageCache> repositoryProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<DecodeThread> baseProvider;

  public MessageRouterFactory(
      Provider<MessageCache> repositoryProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DecodeThread> baseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.baseProvider = baseProvider;
  }

  /**
   * Providers are queried in constructor-argument order on each call.
   */
  @Override public MessageRouter get() {
    return new MessageRouter(repositoryProvider.get(), loggerProvider.get(), errorHandlerProvider.get(), baseProvider.get());
  }

  public static Factory<MessageRouter> create(
      Provider<MessageCache> repositoryProvider,
      Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<DecodeThread> baseProvider) {
    return new MessageRouterFactory(repositoryProvider, loggerProvider, errorHandlerProvider, baseProvider);
  }
}
