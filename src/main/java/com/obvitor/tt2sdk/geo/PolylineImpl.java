/*
 * Stores the values that Polyline.create computes and returns them unchanged from its getters; it
 * never recomputes the length or the bounding box from the points. equals accepts any Polyline and
 * compares all six values, so two polylines with the same points but a different direction or
 * offset are unequal.
 */
package com.obvitor.tt2sdk.geo;

import java.util.List;

final class PolylineImpl extends Polyline {
    private final List<Point> points;
    private final BoundingBox boundingBox;
    private final List<Vector> vectors;
    private final double length;
    private final Direction direction;
    private final double offset;

    PolylineImpl(
            List<Point> points,
            BoundingBox boundingBox,
            List<Vector> vectors,
            double length,
            Direction direction,
            double offset
    ) {
        // Each reference argument is checked right before it is assigned, so the first null in
        // field order is the one reported. The two doubles accept any value.
        if (points == null) {
            throw new NullPointerException("Null getPoints");
        }
        // The list is kept as passed. create supplies unmodifiable copies, and the getters return
        // these same list objects.
        this.points = points;
        if (boundingBox == null) {
            throw new NullPointerException("Null getBoundingBox");
        }
        this.boundingBox = boundingBox;
        if (vectors == null) {
            throw new NullPointerException("Null asGeoVectors");
        }
        this.vectors = vectors;
        this.length = length;
        if (direction == null) {
            throw new NullPointerException("Null getDirection");
        }
        this.direction = direction;
        this.offset = offset;
    }

    @Override
    public List<Vector> getVectors() {
        return vectors;
    }

    @Override
    public BoundingBox getBoundingBox() {
        return boundingBox;
    }

    @Override
    public Direction getDirection() {
        return direction;
    }

    @Override
    public double getLength() {
        return length;
    }

    @Override
    public List<Point> getPoints() {
        return points;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Polyline) {
            Polyline that = (Polyline) o;
            // List equality goes element by element, so the order of points and vectors matters.
            // Length and offset are compared by bit pattern.
            return (this.points.equals(that.getPoints()))
                    && (this.boundingBox.equals(that.getBoundingBox()))
                    && (this.vectors.equals(that.getVectors()))
                    && (Double.doubleToLongBits(this.length) == Double.doubleToLongBits(that.getLength()))
                    && (this.direction.equals(that.getDirection()))
                    && (Double.doubleToLongBits(this.offset) == Double.doubleToLongBits(that.getOffset()));
        }
        return false;
    }

    @Override
    public double getOffset() {
        return offset;
    }

    @Override
    public int hashCode() {
        // Mixes all six fields in the same order that equals checks them, multiplying by 1000003
        // before each XOR, so equal polylines hash alike.
        int h = 1;
        h *= 1000003;
        h ^= points.hashCode();
        h *= 1000003;
        h ^= boundingBox.hashCode();
        h *= 1000003;
        h ^= vectors.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(length) >>> 32) ^ Double.doubleToLongBits(length);
        h *= 1000003;
        h ^= direction.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(offset) >>> 32) ^ Double.doubleToLongBits(offset);
        return h;
    }

}
