/*
 * Builds a MessageCache by pulling an IviFilter and an AppLogger from their providers on each get
 * call. Every call therefore yields a new cache holding whatever those providers return at that
 * moment.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.applog.AppLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCacheFactory implements Factory<MessageCache> {
    private final Provider<IviFilter> iviFilterProvider;
    private final Provider<AppLogger> loggerProvider;

    public MessageCacheFactory(Provider<IviFilter> iviFilterProvider, Provider<AppLogger> loggerProvider) {
        this.iviFilterProvider = iviFilterProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override public MessageCache get() {
        return new MessageCache(iviFilterProvider.get(), loggerProvider.get());
    }

    /**
     * Returns a new factory each time. The providers are stored, not called, until get runs.
     */
    public static Factory<MessageCache> create(Provider<IviFilter> iviFilterProvider, Provider<AppLogger> loggerProvider) {
        return new MessageCacheFactory(iviFilterProvider, loggerProvider);
    }
}
