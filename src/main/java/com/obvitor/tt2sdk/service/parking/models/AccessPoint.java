/*
 * Data holder for one parking access point: its list of locations, whether it is a vehicle
 * entrance, and a validity period given by two long bounds. The class has no setters or
 * constructor, so a fresh instance holds a null list, false and zeros.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class AccessPoint {

    private List<AccessPointLocation> accessPointLocation;
    private boolean isVehicleEntrance;
    private long validityEndOfPeriod;
    private long validityStartOfPeriod;

    public List<AccessPointLocation> getAccessPointLocation() {
        return accessPointLocation;
    }

    public boolean isVehicleEntrance() {
        return isVehicleEntrance;
    }

    public long getValidityEndOfPeriod() {
        return validityEndOfPeriod;
    }

    public long getValidityStartOfPeriod() {
        return validityStartOfPeriod;
    }

}
