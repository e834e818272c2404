/*
 * Abstract value type for one snapshot of sent and received message and byte counts plus the
 * timestamp of the last counter reset. Callers build one through create, which returns an
 * AutoValue_PerformanceCounter.
 */
package com.obvitor.tt2sdk.stats;

public abstract class PerformanceCounter {

    public static PerformanceCounter create(long lastCounterResetTimestamp, long messagesSent, long messagesReceived, long bytesSent,
                                            long bytesReceived) {
        return new AutoValue_PerformanceCounter(lastCounterResetTimestamp, messagesSent, messagesReceived, bytesSent, bytesReceived);
    }

    public abstract long getBytesReceived();

    public abstract long getBytesSent();

    public abstract long getLastCounterResetTimestamp();

    public abstract long getMessagesReceived();

    public abstract long getMessagesSent();
}
