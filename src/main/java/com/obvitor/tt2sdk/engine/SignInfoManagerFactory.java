/*
 * Builds SignInfoManager from four providers; DaggerSdkComponent wraps the result of create in
 * DoubleCheck, which yields one shared manager.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.cache.MessageCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInfoManagerFactory implements Factory<SignInfoManager> {
    private final Provider<MessageCache> ivStoreProvider;
    private final Provider<SegmentMatcher> matcherProvider;

    private final Provider<NtpClock> timeSourceProvider;

    private final Provider<AppLogger> loggerProvider;

    public SignInfoManagerFactory(Provider<MessageCache> ivStoreProvider, Provider<SegmentMatcher> matcherProvider, Provider<NtpClock> timeSourceProvider, Provider<AppLogger> loggerProvider) {
        this.ivStoreProvider = ivStoreProvider;
        this.matcherProvider = matcherProvider;
        this.timeSourceProvider = timeSourceProvider;
        this.loggerProvider = loggerProvider;
    }

    /**
     * Calls get on every provider on each call and builds a new manager; sharing the cache,
     * matcher, clock and logger depends on those providers being memoized.
     */
    @Override public SignInfoManager get() {
        return newInstance(ivStoreProvider.get(), matcherProvider.get(), timeSourceProvider.get(), loggerProvider.get());
    }

    public static Factory<SignInfoManager> create(Provider<MessageCache> ivStoreProvider, Provider<SegmentMatcher> matcherProvider,  Provider<NtpClock> timeSourceProvider, Provider<AppLogger> loggerProvider) {
        return new SignInfoManagerFactory(ivStoreProvider, matcherProvider, timeSourceProvider, loggerProvider);
    }

    /**
     * Builds from ready instances without providers, in the constructor's argument order.
     */
    public static SignInfoManager newInstance(
            MessageCache ivStore, SegmentMatcher segmentMatcher, NtpClock timeSource, AppLogger logger) {
        return new SignInfoManager(ivStore, segmentMatcher, timeSource, logger);
    }
}
