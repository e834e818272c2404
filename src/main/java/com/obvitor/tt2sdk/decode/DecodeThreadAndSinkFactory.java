/*
 * Builds a MessageDispatcher from five providers. Each call to get pulls a cache, a buffer, a
 * logger, an error handler and a decode thread from them. The static create method is the usual
 * way to obtain the factory.
 */
package com.obvitor.tt2sdk.decode;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.cache.MessageBuffer;
import com.obvitor.tt2sdk.cache.MessageCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DecodeThreadAndSinkFactory implements Factory<MessageDispatcher> {
  private final Provider<MessageCache> sinkProvider;

  private final Provider<MessageBuffer> storeProvider;

  private final Provider<AppLogger> loggerProvider;

  private final Provider<ErrorHandler> errorListenerProvider;

  private final Provider<DecodeThread> threadProvider;

  public DecodeThreadAndSinkFactory(Provider<MessageCache> sinkProvider,
      Provider<MessageBuffer> storeProvider, Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorListenerProvider, Provider<DecodeThread> threadProvider) {
    this.sinkProvider = sinkProvider;
    this.storeProvider=storeProvider;
    this.loggerProvider = loggerProvider;
    this.errorListenerProvider = errorListenerProvider;
    this.threadProvider = threadProvider;
  }

  @Override
  public MessageDispatcher get() {
    // Every provider is asked again on each call, so whether dispatchers share one cache or thread
    // depends on how those providers are scoped. The argument order must match the
    // MessageDispatcher constructor.
    return new MessageDispatcher(sinkProvider.get(),storeProvider.get(),loggerProvider.get(),errorListenerProvider.get(),threadProvider.get());
  }

  public static Factory<MessageDispatcher> create(Provider<MessageCache> sinkProvider,
      Provider<MessageBuffer> storeProvider,Provider<AppLogger> loggerProvider,
      Provider<ErrorHandler> errorListenerProvider, Provider<DecodeThread> handlerThreadProvider) {
    // The last provider is stored unchanged as threadProvider.
    return new DecodeThreadAndSinkFactory(sinkProvider,storeProvider, loggerProvider, errorListenerProvider, handlerThreadProvider);
  }
}
