/*
 * Exposes performance-counter listener registration by forwarding each register and unregister
 * call to a ListenerRegistry supplied by the engine, the same registry the engine uses to dispatch
 * counters, so listeners added here receive those notifications.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.stats.PerformanceCounterListener;
import com.obvitor.tt2sdk.stats.PerformanceCounting;

class PerformanceCountingImpl implements PerformanceCounting {

    private final ListenerRegistry dispatcher;

    PerformanceCountingImpl(ListenerRegistry dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void registerPerformanceCounterListener(PerformanceCounterListener listener) {
        dispatcher.addPerformanceCounterListener(listener);
    }

    @Override
    public void unregisterPerformanceCounterListener(PerformanceCounterListener listener) {
        dispatcher.removePerformanceCounterListener(listener);
    }

    @Override
    public void resetPerformanceCounter() {

    }
}
