package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.decode.DecodeThread;
import com.obvitor.tt2sdk.decode.MessageDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for MessageDispatcher. The field names don't match their types: engineProvider
 * supplies the MessageCache, configProvider the AppLogger, stateProvider the ErrorHandler and
 * handlerProvider the DecodeThread.
 */
public final class MessageDispatcherFactory implements Factory<MessageDispatcher> {
    private final Provider<MessageCache> engineProvider;

    private final Provider<AppLogger> configProvider;

    private final Provider<ErrorHandler> stateProvider;

    private final Provider<DecodeThread> handlerProvider;

    public MessageDispatcherFactory(Provider<MessageCache> engineProvider,
                          Provider<AppLogger> configProvider,
                          Provider<ErrorHandler> stateProvider,
                          Provider<DecodeThread> handlerProvider) {
        this.engineProvider = engineProvider;
        this.configProvider = configProvider;
        this.stateProvider = stateProvider;
        this.handlerProvider = handlerProvider;
    }

    @Override
    public MessageDispatcher get() {
        // Every get() pulls a value from each provider in argument order and builds a new
        // dispatcher through ConfigModule.provideMessageRouter.
        MessageDispatcher result = provideMessageRouter(engineProvider.get(), configProvider.get(), stateProvider.get(), handlerProvider.get());
        // A null result is rejected here instead of being injected.
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<MessageDispatcher> create(Provider<MessageCache> engineProvider,
                                                    Provider<AppLogger> configProvider,
                                                    Provider<ErrorHandler> stateProvider,
                                                    Provider<DecodeThread> handlerProvider) {
        return new MessageDispatcherFactory(engineProvider, configProvider, stateProvider, handlerProvider);
    }

    /**
     * Static entry point for callers that already hold all four dependencies.
     */
    public static MessageDispatcher provideMessageRouter(MessageCache messageCache, AppLogger appLogger, ErrorHandler errorHandler, DecodeThread decodeThread) {
        return ConfigModule.provideMessageRouter(messageCache, appLogger, errorHandler, decodeThread);
    }
}
