package com.obvitor.tt2sdk.geo;

import com.obvitor.tt2sdk.support.BearingCalculator;

import java.util.List;

public abstract class BoundingBox {

    /**
     * Creates a bounding box from given corner points.
     *
     * @param leftUpper   Upper left corner point.
     * @param rightBottom Bottom right corner point.
     * @return Created bounding box.
     */
    public static BoundingBox fromCorners(
            Point leftUpper,
            Point rightBottom
    ) {
        // Example: leftUpper (52.0, 4.0) and rightBottom (51.0, 5.0) give rightUpper (52.0, 5.0)
        // and leftBottom (51.0, 4.0). The order of the two corners is not checked.
        Point rightUpper = Point.of(
                leftUpper.getLatitude(),
                rightBottom.getLongitude()
        );
        Point leftBottom = Point.of(
                rightBottom.getLatitude(),
                leftUpper.getLongitude()
        );
        return new GeoBoundingBox(leftUpper, rightBottom, rightUpper, leftBottom);
    }

    // Distance in meters covered by the longitude difference, measured at the first point's latitude.
    private static double longitudeDistance(Point point, Point p) {
        double p1_rad = Math.toRadians(point.getLongitude());
        double p1_lat = Math.toRadians(point.getLatitude());
        double p2_lon = Math.toRadians(p.getLongitude());

        double d_lon = p2_lon - p1_rad;

        // Haversine form with zero latitude difference; multiplying the central angle by 6378137.0
        // turns it into meters.
        return BearingCalculator.centralAngle(
                Math.cos(p1_lat)
                        * Math.cos(p1_lat)
                        * BearingCalculator.haversine(d_lon)
        ) * 6378137.0;
    }

    // Distance in meters covered by the latitude difference.
    private static double latitudeDistance(Point point, Point p) {
        double p1_lat = Math.toRadians(point.getLatitude());
        double p2_lat = Math.toRadians(p.getLatitude());

        double d_lat = p2_lat - p1_lat;

        return BearingCalculator.centralAngle(BearingCalculator.haversine(d_lat))
                * 6378137.0;
    }

    /**
     * Creates extents for given points collection.
     *
     * @param points Point collection.
     * @return Extents for given points collection.
     */
    public static BoundingBox fromPoints(List<Point> points) {
        // An empty list throws IndexOutOfBoundsException here and a null list throws
        // NullPointerException. Seeding with the first point lets the loop revisit it without
        // effect.
        Point p0 = points.get(0);
        double minLon = p0.getLongitude();
        double maxLat = p0.getLatitude();
        double maxLon = p0.getLongitude();
        double minLat = p0.getLatitude();

        for (Point p : points) {
            if (p.getLongitude() < minLon) {
                minLon = p.getLongitude();
            }
            if (p.getLongitude() > maxLon) {
                maxLon = p.getLongitude();
            }
            if (p.getLatitude() < minLat) {
                minLat = p.getLatitude();
            }
            if (p.getLatitude() > maxLat) {
                maxLat = p.getLatitude();
            }
        }
        // Example: points (52, 4), (51, 5) and (51.5, 4.5) give leftUpper (52, 4) and rightBottom
        // (51, 5).
        return BoundingBox.fromCorners(
                Point.of(maxLat, minLon),
                Point.of(minLat, maxLon)
        );
    }

    public abstract Point getLeftUpperPoint();

    public abstract Point getRightBottomPoint();

    public abstract Point getLeftBottomPoint();

    public abstract Point getRightUpperPoint();

    /**
     * Checks whether given point lies within bounding box.
     *
     * @param point Point to be checked.
     * @return True if point lies withing bounding box; otherwise false.
     */
    public boolean contains(Point point) {
        // Only leftUpper and rightBottom are consulted, and the edges are inclusive, so a point on
        // the border counts as inside.
        return !(
                point.getLongitude() < this.getLeftUpperPoint().getLongitude() ||
                        point.getLongitude() > this.getRightBottomPoint().getLongitude() ||
                        point.getLatitude() > this.getLeftUpperPoint().getLatitude() ||
                        point.getLatitude() < this.getRightBottomPoint().getLatitude()
        );
    }

    /**
     * Calculates distance to a closest point within this bounding box.
     * It is not accurate for long distances, because it does not take
     * into account Earth's curvature.
     *
     * @param point Point.
     * @return Distance in meters to closest point within the box. Zero if point is within the box.
     */
    public double distanceToPoint(Point point) {
        double dLon = 0;
        double dLat = 0;

        // An axis contributes only when the point lies outside the box on that axis, measured from
        // the nearer edge's corner. The two axis distances are then combined by Pythagoras, so a
        // point inside yields 0.
        if (point.getLongitude() < this.getLeftUpperPoint().getLongitude()) {
            dLon = longitudeDistance(this.getLeftUpperPoint(), point);
        }
        if (point.getLongitude() > this.getRightBottomPoint().getLongitude()) {
            dLon = longitudeDistance(this.getRightBottomPoint(), point);
        }
        if (point.getLatitude() > this.getLeftUpperPoint().getLatitude()) {
            dLat = latitudeDistance(this.getLeftUpperPoint(), point);
        }
        if (point.getLatitude() < this.getRightBottomPoint().getLatitude()) {
            dLat = latitudeDistance(this.getRightBottomPoint(), point);
        }
        return Math.sqrt(
                dLat * dLat +
                        dLon * dLon
        );
    }


}
