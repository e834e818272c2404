package com.instacart.library.truetime;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.TimeInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Date;

/**
 * Stand-in for the TrueTime library (not served by any registry here), with only the members the
 * traffic-light SDK calls. It asks an NTP server once through commons-net and keeps the offset
 * between the server's clock and the device clock.
 */
public class TrueTime {

    private static volatile Long offsetMillis;

    private String ntpHost = "pool.ntp.org";
    private int timeoutMillis = 30_000;

    public static TrueTime build() {
        // Each call makes a new instance, unlike TrueTime, whose build always returns one shared
        // instance.
        return new TrueTime();
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        // The flag is ignored here, unlike TrueTime, which turns its logging on.
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
        return this;
    }

    /**
     * Queries the server; blocks until it answers or the timeout passes.
     */
    public void initialize() throws IOException {
        NTPUDPClient client = new NTPUDPClient();
        client.setDefaultTimeout(timeoutMillis);
        try {
            client.open();
            TimeInfo info = client.getTime(InetAddress.getByName(ntpHost));
            info.computeDetails();
            Long offset = info.getOffset();
            if (offset == null) {
                throw new IOException("No time offset from " + ntpHost);
            }
            offsetMillis = offset;
        } finally {
            client.close();
        }
    }

    public static boolean isInitialized() {
        return offsetMillis != null;
    }

    /**
     * The server's time, or null before a successful initialize.
     */
    public static Date now() {
        Long offset = offsetMillis;
        // Gives null when not initialized, where TrueTime throws IllegalStateException.
        return offset == null ? null : new Date(System.currentTimeMillis() + offset);
    }
}
