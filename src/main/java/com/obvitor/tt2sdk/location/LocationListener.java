package com.obvitor.tt2sdk.location;

/**
 * Interface to be implemented by components that need to listen for location updates.
 */
public interface LocationListener {
    /**
     * Callback method to be notified for location changes.
     * @param location provides the new location update.
     */
    void onLocationChanged(final Location location);
}
