/*
 * Models a straight leg by origin, bearing and length, and relates points to it on a flat
 * east/north plane around the origin. between builds a leg from two points, end finds its far
 * point, and project splits a point's offset into along and across parts through delta.
 */
package com.obvitor.tt2sdk.geo;

import com.obvitor.tt2sdk.support.BearingCalculator;

/**
 * A straight leg from an origin, with a bearing in degrees (clockwise from north) and a length in
 * meters. Projections use a flat approximation around the origin, which holds for lane-sized legs.
 */
public abstract class Vector {

    /**
     * Converts degrees of arc to meters on a sphere of radius 6378137 m: toRadians multiplies by
     * pi/180, giving about 111319.5 m per degree.
     */
    private static final double METERS_PER_DEGREE = Math.toRadians(6378137.0);

    public abstract Point getOrigin();

    public abstract double getBearingInDegrees();

    public abstract double getLengthInMeters();

    public static Vector between(Point from, Point to) {
        double[] d = delta(from, to);
        // atan2(east, north) measures clockwise from north, and adding 360 before the modulo maps
        // negatives into [0, 360); for example, due west gives -90, which becomes 270.
        double bearing = (Math.toDegrees(Math.atan2(d[0], d[1])) + 360) % 360;
        double length = BearingCalculator.distance(from.getLatitude(), from.getLongitude(), to.getLatitude(), to.getLongitude());
        return new GeoVector(from, bearing, length);
    }

    // East and north offsets in meters of a point from an origin.
    private static double[] delta(Point origin, Point p) {
        double east = (p.getLongitude() - origin.getLongitude()) * METERS_PER_DEGREE * Math.cos(Math.toRadians(origin.getLatitude()));
        double north = (p.getLatitude() - origin.getLatitude()) * METERS_PER_DEGREE;
        return new double[]{east, north};
    }

    public double bearing() {
        return getBearingInDegrees();
    }

    public double getBearing() {
        return getBearingInDegrees();
    }

    public double length() {
        return getLengthInMeters();
    }

    /** The point the vector ends at. */
    public Point end() {
        double b = Math.toRadians(getBearingInDegrees());
        double lat = BearingCalculator.offsetLatitude(getOrigin().getLatitude(), getLengthInMeters() * Math.cos(b));
        double lon = BearingCalculator.offsetLongitude(getOrigin().getLatitude(), getOrigin().getLongitude(), getLengthInMeters() * Math.sin(b));
        return Point.of(lat, lon);
    }

    public ProjectionInfo project(Point point) {
        double[] d = delta(getOrigin(), point);
        double b = Math.toRadians(getBearingInDegrees());
        // Along is the dot product with the unit direction (sin b, cos b). With bearing 90 and a
        // point 10 m east and 3 m north, along is 10 and across is 3; a length of 8 then gives
        // AFTER.
        double along = d[0] * Math.sin(b) + d[1] * Math.cos(b);
        double across = Math.abs(d[0] * Math.cos(b) - d[1] * Math.sin(b));
        // Both ends count as ON, so an along of exactly 0 or of the full length is contained.
        ProjectionHeadPosition head = along < 0 ? ProjectionHeadPosition.BEFORE
                : along > getLengthInMeters() ? ProjectionHeadPosition.AFTER : ProjectionHeadPosition.ON;
        double angle = BearingCalculator.angleDifference(getBearingInDegrees(), Math.toDegrees(Math.atan2(d[0], d[1])));
        return new GeoVectorProjectionInfo(across, along, head, angle, head == ProjectionHeadPosition.ON);
    }
}
