package com.obvitor.tt2sdk.location;

/**
 * Setup to deliver location objects.
 */
public interface LocationProvider {
    /**
     * Sets desired interval for location updates.
     *
     * @param millis the interval in milliseconds.
     */
    void setInterval(long millis);

    /**
     * Sets the location listener that will receive location updates.
     *
     * @param locationListener callback to set location.
     */
    void setLocationListener(final LocationListener locationListener);
}
