/*
 * Static helpers for distances and offsets on a sphere of the WGS84 equatorial radius, for bearing
 * differences, and for the level-14 quadkey tile of a position. distance combines haversine and
 * centralAngle. tileFor projects the position to Web Mercator, clamps it to the tile grid and
 * interleaves the tile's x and y bits into quadkey digits.
 */
package com.obvitor.tt2sdk.support;

import com.obvitor.tt2sdk.geo.Quadkey;

import java.util.ArrayList;
import java.util.List;

/**
 * Great-circle geometry on the WGS84 sphere and the map tile of a position.
 */
public final class BearingCalculator {

    private static final double EARTH_RADIUS = 6378137.0;

    /** Zoom level of the tiles that message streams are subscribed by. */
    public static final int TILE_LEVEL = 14;

    private BearingCalculator() {
    }

    /** sin²(angle / 2), the haversine of an angle in radians. */
    public static double haversine(double angle) {
        double s = Math.sin(angle / 2);
        return s * s;
    }

    /** The central angle in radians for a haversine value. */
    public static double centralAngle(double haversine) {
        // max(0, 1 - h) keeps rounding from pushing h just above 1 into a negative square root,
        // which would give NaN; h = 1 yields 2 * atan2(1, 0) = pi, half the circumference.
        return 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(Math.max(0, 1 - haversine)));
    }

    /** Distance in meters between two positions given in degrees. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double phi1 = Math.toRadians(lat1);
        double phi2 = Math.toRadians(lat2);
        // Example: (0, 0) to (1, 0) gives h = sin²(0.5°), a central angle of 0.017453 rad, and
        // about 111319 m.
        double h = haversine(phi2 - phi1)
                + Math.cos(phi1) * Math.cos(phi2) * haversine(Math.toRadians(lon2 - lon1));
        return centralAngle(h) * EARTH_RADIUS;
    }

    public static double distanceMeters(double lat1, double lon1, double lat2, double lon2) {
        return distance(lat1, lon1, lat2, lon2);
    }

    /** The latitude in degrees that lies the given meters north of lat. */
    public static double offsetLatitude(double lat, double meters) {
        return lat + Math.toDegrees(meters / EARTH_RADIUS);
    }

    /** The longitude in degrees that lies the given meters east of lon, at latitude lat. */
    public static double offsetLongitude(double lat, double lon, double meters) {
        return lon + Math.toDegrees(meters / (EARTH_RADIUS * Math.cos(Math.toRadians(lat))));
    }

    /** The smallest difference between two bearings in degrees, from 0 to 180. */
    public static double angleDifference(double bearing1, double bearing2) {
        // Example: bearings 350 and 10 give 340, which is over 180, so 20 is returned.
        double diff = Math.abs(bearing1 - bearing2) % 360;
        return diff > 180 ? 360 - diff : diff;
    }

    /** The quadkey of the tile at {@link #TILE_LEVEL} that holds the position. */
    public static Quadkey tileFor(double lat, double lon) {
        // The Mercator log grows without bound toward the poles, so the latitude is clipped to the
        // projection's limit first.
        double clippedLat = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double x = (lon + 180) / 360;
        double sinLat = Math.sin(Math.toRadians(clippedLat));
        double y = 0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI);
        int size = 1 << TILE_LEVEL;
        // The clamp keeps lon = 180 (x = 1) on the last tile, 16383, instead of one past the grid.
        int tileX = (int) Math.min(size - 1, Math.max(0, Math.floor(x * size)));
        int tileY = (int) Math.min(size - 1, Math.max(0, Math.floor(y * size)));
        List<Integer> quads = new ArrayList<>(TILE_LEVEL);
        // Digits run from the most significant bit down; example (0, 0): tileX = tileY = 8192, so
        // the first digit is 1 + 2 = 3 and the other thirteen are 0.
        for (int level = TILE_LEVEL; level > 0; level--) {
            int mask = 1 << (level - 1);
            int digit = 0;
            if ((tileX & mask) != 0) digit += 1;
            if ((tileY & mask) != 0) digit += 2;
            quads.add(digit);
        }
        return Quadkey.create(quads);
    }
}
