/*
 * Holds an immutable vector defined by an origin point, a bearing in degrees and a length in
 * meters, and returns them through Vector's getters. equals accepts any Vector, compares the
 * origins with Point.equals and compares the two doubles by bit pattern. hashCode mixes the same
 * three values in the same order.
 */
package com.obvitor.tt2sdk.geo;

final class GeoVector extends Vector {
    private final Point origin;
    private final double bearingInDegrees;
    private final double lengthInMeters;

    GeoVector(
            Point origin,
            double bearingInDegrees,
            double lengthInMeters
    ) {
        // Only the origin must be non-null. Bearing and length accept any double, including
        // negative or NaN values.
        if (origin == null) {
            throw new NullPointerException("Null origin");
        }
        this.origin = origin;
        this.bearingInDegrees = bearingInDegrees;
        this.lengthInMeters = lengthInMeters;
    }

    @Override
    public double getBearingInDegrees() {
        return bearingInDegrees;
    }

    @Override
    public double getLengthInMeters() {
        return lengthInMeters;
    }

    @Override
    public Point getOrigin() {return origin;}

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Vector) {
            Vector that = (Vector) o;
            return (this.origin.equals(that.getOrigin()))
                    && (Double.doubleToLongBits(this.bearingInDegrees) == Double.doubleToLongBits(that.getBearingInDegrees()))
                    && (Double.doubleToLongBits(this.lengthInMeters) == Double.doubleToLongBits(that.getLengthInMeters()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= origin.hashCode();
        h *= 1000003;
        // Each double is folded into an int by XORing the high and low 32 bits of its bit pattern
        // before it is mixed in.
        h ^= (Double.doubleToLongBits(bearingInDegrees) >>> 32) ^ Double.doubleToLongBits(bearingInDegrees);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(lengthInMeters) >>> 32) ^ Double.doubleToLongBits(lengthInMeters);
        return h;
    }

    @Override
    public String toString() {
        return "GeoVector{"
                + "origin=" + origin + ", "
                + "bearingInDegrees=" + bearingInDegrees + ", "
                + "lengthInMeters=" + lengthInMeters
                + "}";
    }

}
