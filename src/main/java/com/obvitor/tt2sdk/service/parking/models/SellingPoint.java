/*
 * Selling point with a list of locations, typed as AccessPointLocation, and a validity period
 * given by start and end longs.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class SellingPoint {

    private List<AccessPointLocation> sellingPointLocation;
    private long validityEndOfPeriod;
    private long validityStartOfPeriod;

    public List<AccessPointLocation> getSellingPointLocation() {
        return sellingPointLocation;
    }

    public long getValidityEndOfPeriod() {
        return validityEndOfPeriod;
    }

    public long getValidityStartOfPeriod() {
        return validityStartOfPeriod;
    }

}
