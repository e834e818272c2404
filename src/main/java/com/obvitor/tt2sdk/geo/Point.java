package com.obvitor.tt2sdk.geo;

import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.visualisation.GeoPoint;

import com.obvitor.tt2sdk.support.BearingCalculator;

public abstract class Point implements GeoPoint {
    /**
     * E7 values are degrees multiplied by this factor; for example, 52.1234567 degrees is
     * 521234567.
     */
    public static final double E7_SCALE = 10000000.0;

    /**
     * Creates point from given lat/lon coordinates.
     */
    public static Point of(
            double latitude,
            double longitude
    ) {
        // Every Point created here is a ParcelablePoint, so equality and hashing come from
        // BasePoint.
        return new ParcelablePoint(latitude, longitude);
    }

    /**
     * Creates a Point from E7-encoded longitude and latitude. Usually
     * this represents a rounded version of lon and lat, multiplied by 1e7.
     */
    public static Point ofE7(
            long latE7,
            long lngE7
    ) {
        // Example: ofE7(521234567, 43456789) gives (52.1234567, 4.3456789), up to double rounding.
        return of(latE7 / (double) E7_SCALE, lngE7 / (double) E7_SCALE);
    }

    /**
     * Offsets an existing point with defined latitude and longitude offset amounts and returns a new
     * point.
     *
     * @param p   Old point.
     * @param dlat Latitude offset increase or decrease.
     * @param dlon Longitude offset increase or decrease.
     * @return New point with defined offsets applied to the old point.
     */
    public static Point offset(
            Point p,
            double dlat,
            double dlon
    ) {
        return of(
                p.getLatitude() + dlat,
                p.getLongitude() + dlon
        );
    }

    /**
     * Offsets an existing point with E7-encoded latitude and longitude offsets.
     *
     * @see #offset(Point, double, double)
     */
    public static Point offsetE7(
            Point p,
            long dlatE7,
            long dlonE7
    ) {
        return of(
                p.getLatitude() + dlatE7 / (double) E7_SCALE,
                p.getLongitude() + dlonE7 / (double) E7_SCALE
        );
    }

    /**
     * @see #of(double, double)
     */
    public static Point fromLocation(Location location) {
        return of(location.getLatitude(), location.getLongitude());
    }

    /**
     * @return Distance from this to other point.
     */
    public double distanceTo(Point other) {
        return BearingCalculator.distance(this.getLatitude(), this.getLongitude(), other.getLatitude(), other
                .getLongitude());
    }

    @Override
    public String toString() {
        // %s prints each double with Double.toString, for example "{Lat=52.0, Lon=4.0}".
        return String.format("{Lat=%1$s, Lon=%2$s}", getLatitude(), getLongitude());
    }

}
