/*
 * Static description of a parking facility that ties the models package together: identifier and
 * name, a display location, and lists of access points, opening times, selling points and special
 * days. Each getter returns its field directly, so callers share the same list objects. Fields
 * that are never set stay null.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class ParkingFacilityInformation {

    private List<AccessPoint> accessPoints;
    private String identifier;
    /**
     * Typed as AccessPointLocation, so the display position also carries validity bounds.
     */
    private AccessPointLocation locationForDisplay;
    private String name;
    private List<OpeningTime> openingTimes;
    private List<SellingPoint> sellingPoints;
    private List<SpecialDays> specialDays;

    public List<AccessPoint> getAccessPoints() {
        return accessPoints;
    }

    public String getIdentifier() {
        return identifier;
    }

    public AccessPointLocation getLocationForDisplay() {
        return locationForDisplay;
    }

    public String getName() {
        return name;
    }

    public List<OpeningTime> getOpeningTimes() {
        return openingTimes;
    }

    public List<SellingPoint> getSellingPoints() {
        return sellingPoints;
    }

    public List<SpecialDays> getSpecialDays() {
        return specialDays;
    }

}
