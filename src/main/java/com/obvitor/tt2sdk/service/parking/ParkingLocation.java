/*
 * Parcelable parking position given as latitude and longitude plus a distance in meters. create
 * passes the three doubles on in that same order.
 */
package com.obvitor.tt2sdk.service.parking;

import android.os.Parcelable;

public abstract class ParkingLocation implements Parcelable {

    public static ParkingLocation create(double latitude,
                                         double longitude,
                                         double distanceInMeters) {
        return new AutoValue_ParkingLocation(latitude, longitude, distanceInMeters);
    }

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract double getDistanceInMeters();

}
