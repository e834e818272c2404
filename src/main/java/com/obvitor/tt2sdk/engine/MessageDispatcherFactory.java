/*
 * Produces MessageDispatcher instances for injection from four dependencies: a message cache, a
 * logger, an error handler and a decode thread. The providers are stored at construction and read
 * only inside get(), so no dependency is resolved until a dispatcher is requested. The static
 * provideMessageRouter is for callers that already hold the four values; it skips both the
 * providers and the null check.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.decode.MessageDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MessageDispatcher.
 */
public final class MessageDispatcherFactory implements Factory<MessageDispatcher> {
    /**
     * Each provider is read once per get() and nothing is cached, so every dispatcher gets
     * whatever the providers hand out at that moment.
     */
    private final Provider<MessageCache> messageCacheProvider;

    private final Provider<AppLogger> loggerProvider;

    private final Provider<ErrorHandler> errorHandlerProvider;

    private final Provider<DecodeThread> decodeThreadProvider;

    /**
     * Only stores the providers. A failure to resolve a dependency shows up later, in get(), and
     * not here.
     */
    public MessageDispatcherFactory(Provider<MessageCache> messageCacheProvider,
                                    Provider<AppLogger> loggerProvider,
                                    Provider<ErrorHandler> errorHandlerProvider,
                                    Provider<DecodeThread> decodeThreadProvider) {
        this.messageCacheProvider = messageCacheProvider;
        this.loggerProvider = loggerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.decodeThreadProvider = decodeThreadProvider;
    }

    @Override
    public MessageDispatcher get() {
        // Every get() pulls a value from each provider in argument order and builds a new
        // dispatcher through ConfigModule.provideMessageRouter.
        MessageDispatcher result = provideMessageRouter(messageCacheProvider.get(), loggerProvider.get(), errorHandlerProvider.get(), decodeThreadProvider.get());
        // A null result is rejected here instead of being injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Does the same as the constructor and gives a static way to create the factory.
     */
    public static Factory<MessageDispatcher> create(Provider<MessageCache> messageCacheProvider,
                                                    Provider<AppLogger> loggerProvider,
                                                    Provider<ErrorHandler> errorHandlerProvider,
                                                    Provider<DecodeThread> decodeThreadProvider) {
        return new MessageDispatcherFactory(messageCacheProvider, loggerProvider, errorHandlerProvider, decodeThreadProvider);
    }

    /**
     * Static entry point for callers that already hold all four dependencies.
     */
    public static MessageDispatcher provideMessageRouter(MessageCache messageCache, AppLogger appLogger, ErrorHandler errorHandler, DecodeThread decodeThread) {
        // Passes the arguments straight to the module, with no null check on the result.
        return ConfigModule.provideMessageRouter(messageCache, appLogger, errorHandler, decodeThread);
    }
}
