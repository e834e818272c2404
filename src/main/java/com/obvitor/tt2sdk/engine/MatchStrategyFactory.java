/*
 * Exposes ConfigModule.provideMatchStrategy as a MatchStrategy factory and calls the module on
 * every request.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.controller.MatchStrategy;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory shared as a single instance. Each get() returns
 * ConfigModule.provideMatchStrategy() as the MatchStrategy and rejects null.
 */
public final class MatchStrategyFactory implements Factory<MatchStrategy> {

    private static final MatchStrategyFactory INSTANCE = new MatchStrategyFactory();

    public static Factory<MatchStrategy> instance() {
        return INSTANCE;
    }

    @Override
    public MatchStrategy get() {
        MatchStrategy result = provideMatchStrategy();
        if (result == null) {
            // This check applies only to get(). The static provideMatchStrategy returns whatever
            // the module gives, including null.
            throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static MatchStrategy provideMatchStrategy() {
        return ConfigModule.provideMatchStrategy();
    }
}
