/*
 * Builds an immutable polyline from at least two points. create copies the list, computes its
 * bounding box, one Vector per consecutive pair of points and the sum of the vector lengths, then
 * passes all of these along with the direction and offset to PolylineImpl.
 */
package com.obvitor.tt2sdk.geo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Polyline {
    public static Polyline create(List<Point> points, Direction direction, double offset) {
        if (points.size() < 2) {
            throw new IllegalArgumentException("points list cannot have less than two elements");
        }

        // Copying before wrapping means later changes to the caller's list do not reach the
        // polyline.
        List<Point> list = Collections.unmodifiableList(new ArrayList<>(points));
        BoundingBox ext = BoundingBox.fromPoints(list);
        List<Vector> vl = new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            vl.add(Vector.between(list.get(i), list.get(i + 1)));
        }
        List<Vector> vectors = Collections.unmodifiableList(vl);

        // The length is the sum of the segment lengths; for example, three points give two
        // vectors, and segments of 100 m and 50 m give a length of 150.
        double l = 0;
        for (Vector gv : vl) {
            l += gv.getLengthInMeters();
        }

        return new PolylineImpl(list, ext, vectors, l, direction, offset);
    }

    public abstract List<Vector> getVectors();

    public abstract BoundingBox getBoundingBox();

    /**
     * Returns direction of this polyline.
     */
    public abstract Direction getDirection();

    /**
     * Returns length of a polyline in meters.
     */
    public abstract double getLength();

    /**
     * Returns points list.
     */
    public abstract List<Point> getPoints();

    public abstract double getOffset();

    public enum Direction {
        ASCENDING,
        DESCENDING,
        BOTH_WAYS
    }

    @Override
    public String toString() {
        return String.format("{Polyline, %1$s points}", getPoints().size());
    }


}
