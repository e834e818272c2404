package com.obvitor.tt2sdk.engine;

import dagger.internal.Factory;

/**
 * Stateless Dagger factory shared as a single instance. Each get() takes a ListenerRegistry from
 * ConfigModule.provideListenerRegistry and rejects null.
 */
public final class ListenerRegistryFactory implements Factory<ListenerRegistry> {
    private static final ListenerRegistryFactory INSTANCE = new ListenerRegistryFactory();

    public static Factory<ListenerRegistry> instance() {
        return INSTANCE;
    }

    @Override
    public ListenerRegistry get() {
        ListenerRegistry result = provideListenerRegistry();
        if (result == null) {
            throw new java.lang.NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static ListenerRegistry provideListenerRegistry() {
        return ConfigModule.provideListenerRegistry();
    }
}
