/*
 * Holds the numbers Vector.project computes for a point: perpendicular distance, signed offset
 * along the vector, head position, angle difference and containment. The short-named methods at
 * the end only forward to the abstract getters, so an implementation supplies the getters alone.
 */
package com.obvitor.tt2sdk.geo;

/**
 * The result of projecting a point onto a vector.
 */
public abstract class ProjectionInfo {

    /** Perpendicular distance from the point to the vector's line. */
    public abstract double getDistanceToVectorInMeters();

    /** Signed distance from the vector's origin to the foot of the projection. */
    public abstract double getOffsetFromOriginInMeters();

    public abstract ProjectionHeadPosition getProjectionHeadPosition();

    /** Difference between the vector's bearing and the bearing from its origin to the point. */
    public abstract double getAngleDifferenceInDegrees();

    /**
     * Vector.project sets this true exactly when the head position is ON.
     */
    public abstract boolean isContainedWithinOriginalVector();

    public double distanceToSegment() {
        return getDistanceToVectorInMeters();
    }

    public double distanceAlongSegment() {
        return getOffsetFromOriginInMeters();
    }

    public ProjectionHeadPosition headPosition() {
        return getProjectionHeadPosition();
    }
}
