/*
 * Counts sent and received messages and their byte totals since a start time read from an
 * NtpClock. After every change it pushes a PerformanceCounter snapshot to the ListenerRegistry.
 * recordSent and recordReceived update the counters under a private lock and then publish.
 * Resetting zeroes all four counters and restarts the start time before publishing. Listener
 * registration is delegated to the registry, and a snapshot is published right after a listener is
 * added.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.stats.PerformanceCounter;
import com.obvitor.tt2sdk.stats.PerformanceCounterListener;
import com.obvitor.tt2sdk.stats.PerformanceCounting;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PerformanceTracker implements PerformanceCounting {
    /**
     * Guards the four counters and startTime so that each update or reset changes them as one
     * step.
     */
    private final Object lock = new Object();
    private final ListenerRegistry listenerRegistry;
    private final NtpClock clock;
    private long startTime;
    private long sentTotal;
    private long receivedTotal;
    private long sentCount;
    private long receivedCount;

    @Inject
    public PerformanceTracker(ListenerRegistry listenerRegistry, NtpClock clock) {
        this.listenerRegistry = listenerRegistry;
        this.clock = clock;

        // The measuring window starts when the tracker is built; resetPerformanceCounter is the
        // only other place that moves it.
        this.startTime = clock.now().getTime();
    }

    /**
     * Adds one message and its byte size. For example, recordSent(120) followed by recordSent(80)
     * gives sentCount 2 and sentTotal 200.
     */
    public void recordSent(long bytesSent) {
        synchronized (lock) {
            sentTotal += bytesSent;
            sentCount++;
        }

        publishCounters();
    }

    public void recordReceived(long bytesReceived) {
        synchronized (lock) {
            receivedTotal += bytesReceived;
            receivedCount++;
        }

        publishCounters();
    }

    @Override
    public void registerPerformanceCounterListener(PerformanceCounterListener counterListener) {
        listenerRegistry.addPerformanceCounterListener(counterListener);
        // Publishing right after adding gives the registry a current snapshot without waiting for
        // the next sent or received message.
        publishCounters();
    }

    @Override
    public void resetPerformanceCounter() {
        synchronized (lock) {
            sentTotal = 0;
            receivedTotal = 0;
            sentCount = 0;
            receivedCount = 0;
            // The start time is reset under the same lock as the counters, so a snapshot never
            // pairs zeroed counters with the old window start.
            startTime = clock.now().getTime();
        }

        publishCounters();
    }

    @Override
    public void unregisterPerformanceCounterListener(PerformanceCounterListener counterListener) {
        listenerRegistry.removePerformanceCounterListener(counterListener);
    }

    private void publishCounters() {
        // The argument order is start time, then the two message counts, then the two byte totals.
        PerformanceCounter counter = PerformanceCounter.create(startTime, sentCount, receivedCount, sentTotal, receivedTotal);

        listenerRegistry.notifyPerformanceCounter(counter);
    }
}
