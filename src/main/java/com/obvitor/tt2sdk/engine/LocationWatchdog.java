/*
 * Periodically reports a LocationTimeoutException, giving the seconds since the recorded location
 * time, to the logger and the error handler whenever anyone listens for parking, sign, warning or
 * traffic-light messages or for visualisation. The check is a Runnable on an Android Handler that
 * reposts itself every twice timeoutMillis, starting at construction. setTimeoutMillis restarts
 * both the cycle and the baseline, and stop cancels the pending check.
 */
package com.obvitor.tt2sdk.engine;

import android.os.Handler;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.error.LocationTimeoutException;
import com.obvitor.tt2sdk.service.parking.ParkingInfoMessage;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class LocationWatchdog {

    private final AppLogger logger;
    private final ErrorHandler errorHandler;
    private final ListenerRegistry listeners;
    /**
     * It is built without a Looper argument, so it binds to the constructing thread's Looper. The
     * watchdog must be created on a thread that has one, and every check runs there.
     */
    private final Handler handler = new Handler();
    private final NtpClock clock;
    private Runnable timeoutCheck;
    private long lastLocationTime;
    /**
     * With the default of 5000, the first check runs 10 seconds after construction.
     */
    private long timeoutMillis = 5000L;

    @Inject
    LocationWatchdog(AppLogger logger,
                     ErrorHandler errorHandler,
                     ListenerRegistry listeners,
                     NtpClock clock) {
        this.logger = logger;
        this.errorHandler = errorHandler;
        this.listeners = listeners;
        this.clock = clock;
        lastLocationTime = clock.now().getTime();
        this.timeoutCheck = new Runnable() {
            @Override
            public void run() {
                // Only report a timeout while someone is listening for location-based data
                if (hasActiveListeners()) {
                    // Integer division truncates, so 12,700 ms since the baseline gives 12
                    // seconds.
                    long elapsedSeconds = (LocationWatchdog.this.clock.now().getTime() - lastLocationTime) / 1000;
                    String text = String.format(
                            Locale.getDefault(), "It has been %d seconds since last location update", elapsedSeconds
                    );
                    LocationTimeoutException error = new LocationTimeoutException(text);
                    LocationWatchdog.this.logger.error(error);
                    LocationWatchdog.this.errorHandler.report(error);
                }
                // The check is rescheduled whether or not it reported, so it keeps running until
                // stop removes the pending post.
                handler.postDelayed(timeoutCheck, timeoutMillis * 2);
            }
        };
        handler.postDelayed(timeoutCheck, timeoutMillis * 2);
    }

    void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        // Removing the pending check first keeps just one scheduled. For example, 3000 makes the
        // next check run 6 seconds from now against a fresh baseline.
        this.handler.removeCallbacks(timeoutCheck);
        this.lastLocationTime = clock.now().getTime();
        this.handler.postDelayed(timeoutCheck, this.timeoutMillis * 2);
    }

    void stop() {
        handler.removeCallbacks(timeoutCheck);
    }

    private boolean hasActiveListeners() {
        return listeners.hasInfoMessageListeners(ParkingInfoMessage.class) ||
                listeners.hasInfoMessageListeners(SignInfoMessage.class) ||
                listeners.hasInfoMessageListeners(WarningInfoMessage.class) ||
                listeners.hasInfoMessageListeners(TrafficLightInfoMessage.class) ||
                listeners.hasVisualisationListeners();
    }
}
