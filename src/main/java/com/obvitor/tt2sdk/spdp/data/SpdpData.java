/*
 * Abstract record of an id, revision, identifier, name, location, tariffs, opening hours and
 * stream name. Both factories return a SpdpStaticData, which stores the values and defines
 * equality over them.
 */
package com.obvitor.tt2sdk.spdp.data;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.service.parking.ParkingOpeningHours;

public abstract class SpdpData implements DataClass {

    /**
     * Passes the empty string as the stream name, so SpdpStaticData's null check on it never fails
     * through this factory.
     */
    @SuppressWarnings("WeakerAccess")
    public static SpdpData of(long id, long revision, String identifier, String name, Point location, String tariffs, ParkingOpeningHours parkingOpeningHours) {
        return of(id, revision, identifier, name, location, tariffs, parkingOpeningHours, "");
    }

    public static SpdpData of(long id, long revision, String identifier, String name, Point location, String tariffs, ParkingOpeningHours parkingOpeningHours, String dynstreamName) {
        return new SpdpStaticData(id, revision, identifier, name, location, tariffs, parkingOpeningHours, dynstreamName);
    }

    public abstract long getId();

    public abstract long getRevision();

    public abstract String getIdentifier();

    public abstract String getName();

    public abstract Point getLocation();

    public abstract String getTariffs();

    public abstract ParkingOpeningHours getParkingOpeningHours();

    public abstract String getDynStreamName();

}
