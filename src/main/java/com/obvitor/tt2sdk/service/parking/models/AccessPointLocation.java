/*
 * Coordinate pair with its own validity period. AccessPoint, SellingPoint and
 * ParkingFacilityInformation all use it as their location type.
 */
package com.obvitor.tt2sdk.service.parking.models;

public class AccessPointLocation {

    private double latitude;
    private double longitude;
    private long validityEndOfPeriod;
    private long validityStartOfPeriod;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getValidityEndOfPeriod() {
        return validityEndOfPeriod;
    }

    public long getValidityStartOfPeriod() {
        return validityStartOfPeriod;
    }

}
