/*
 * Emits a random ID to one listener on a Timer thread: first at once, then every interval
 * milliseconds (300000, five minutes, by default), reading the listener field on each run.
 */
package com.obvitor.tt2sdk.engine;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PeriodicIdScheduler {

    public interface Listener {
        void onIdGenerated(int id);
    }

    private static final int DEFAULT_PERIOD_MS = 5 * 60 * 1000;
    private final Timer timer;
    private final int interval;
    private Listener listener;

    private TimerTask task = new TimerTask() {
        @Override
        public void run() {
            if (listener != null) {
                int id = generateId();
                listener.onIdGenerated(id);
            }
        }
    };

    @Inject
    public PeriodicIdScheduler() {
        this(DEFAULT_PERIOD_MS, new Timer());
    }

    public PeriodicIdScheduler(int interval, Timer timer) {
        this.interval = interval;
        this.timer = timer;
    }

    /**
     * Non-null schedules the shared task with no delay and null cancels the timer; Timer rejects a
     * rescheduled task or a cancelled timer with IllegalStateException.
     */
    void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null) {
            timer.schedule(task, 0 , interval);
        } else {
            timer.cancel();
        }
    }

    /**
     * Example: Math.random() 0.5 gives 33554432 (0x2000000), which becomes 0xA000000.
     */
    private int generateId() {
        // Random value from 1 to 0x3FFFFFE with bit 27 set.
        return ((int) (Math.random() * 67108862 + 1.0)) | 0x8000000;
    }
}
