/*
 * Supplies the current time, preferring NTP-corrected time from the TrueTime library and falling
 * back to the device clock. The constructor chooses the server and starts synchronisation in the
 * background, so now() returns system time until that succeeds, and keeps doing so if it fails.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.instacart.library.truetime.TrueTime;

import java.io.IOException;
import java.util.Date;

public class NtpClock {

    private AppLogger logger;

    public NtpClock(final AppLogger logger) {
        this.logger = logger;
        try {
            // The system property tt2sdk.ntp.host, when set, names another NTP server.
            final String server = System.getProperty("tt2sdk.ntp.host", "europe.pool.ntp.org");
            logger.info("Initializing NTP time using " + server);
            syncWithNtp(server);
        } catch (Exception ex) {
            logger.error("Error while trying to use the NTP server", ex);
        }
    }

    private void syncWithNtp(final String server) {
        // Initialization runs on a new thread so the constructor returns without waiting for the
        // network; a failed sync is only logged and leaves TrueTime uninitialized.
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    TrueTime.build()
                            .withNtpHost(server)
                            .withLoggingEnabled(false)
                            .withConnectionTimeout(31_428)
                            .initialize();
                    logger.info("TrueTime successfully initialized with " + server);
                } catch (IOException ex) {
                    logger.error("Error while trying to use NTP server", ex);
                }
            }
        });

        thread.start();
    }

    /**
     * Never returns null: TrueTime is consulted only once it reports being initialized, and
     * System.currentTimeMillis() covers both the uninitialized case and a null result.
     */
    public Date now() {
        Date now = null;
        if (TrueTime.isInitialized()) {
            now = TrueTime.now();
        }

        if (now == null) {
            now = new Date(System.currentTimeMillis());
        }

        return now;
    }
}
