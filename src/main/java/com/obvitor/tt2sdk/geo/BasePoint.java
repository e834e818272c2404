/*
 * Holds an immutable latitude and longitude pair and gives value equality and hashing to the Point
 * subclasses built on it. equals accepts any Point and reads its coordinates through the getters,
 * so points of different subclasses with the same coordinates are equal.
 */
package com.obvitor.tt2sdk.geo;

abstract class BasePoint extends Point {
    private final double latitude;
    private final double longitude;

    BasePoint(
            double latitude,
            double longitude
    ) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Point) {
            Point that = (Point) o;
            // Comparing bit patterns instead of using == makes NaN equal to itself and keeps 0.0
            // and -0.0 apart, which matches how hashCode treats them.
            return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
                    && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()));
        }
        return false;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
        return h;
    }


}
