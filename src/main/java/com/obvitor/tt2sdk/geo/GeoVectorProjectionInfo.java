/*
 * Carries the five values that ProjectionInfo reports for a projection onto a vector: a distance
 * and an offset in meters, a head position, an angle difference in degrees and a containment flag.
 * Nothing is computed here, and the values are stored as passed. equals accepts any ProjectionInfo
 * and compares all five values through its getters, and hashCode mixes them in the same order, so
 * two results match only when every field matches bit for bit.
 */
package com.obvitor.tt2sdk.geo;

final class GeoVectorProjectionInfo extends ProjectionInfo {
    /**
     * The field names differ from the getter names; for example, distanceToVector backs
     * getDistanceToVectorInMeters. toString prints the getter-style labels.
     */
    private final double distanceToVector;
    private final double offsetFromOrigin;
    private final ProjectionHeadPosition projectionHeadPosition;
    private final double angleDifference;
    private final boolean containedWithinOriginalVector;

    GeoVectorProjectionInfo(
            double distanceToVector,
            double offsetFromOrigin,
            ProjectionHeadPosition projectionHeadPosition,
            double angleDifference,
            boolean containedWithinOriginalVector
    ) {
        this.distanceToVector = distanceToVector;
        this.offsetFromOrigin = offsetFromOrigin;
        // Only the head position must be non-null, because equals and hashCode call methods on it.
        // The doubles and the flag accept any value.
        if (projectionHeadPosition == null) {
            throw new NullPointerException("Null projectionHeadPosition");
        }
        this.projectionHeadPosition = projectionHeadPosition;
        this.angleDifference = angleDifference;
        this.containedWithinOriginalVector = containedWithinOriginalVector;
    }

    @Override
    public double getAngleDifferenceInDegrees() {
        return angleDifference;
    }

    @Override
    public double getDistanceToVectorInMeters() {
        return distanceToVector;
    }

    @Override
    public double getOffsetFromOriginInMeters() {
        return offsetFromOrigin;
    }

    @Override
    public ProjectionHeadPosition getProjectionHeadPosition() {
        return projectionHeadPosition;
    }

    @Override
    public boolean isContainedWithinOriginalVector() {
        return containedWithinOriginalVector;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ProjectionInfo) {
            ProjectionInfo that = (ProjectionInfo) o;
            // Doubles are compared by bit pattern, so NaN matches NaN while 0.0 and -0.0 differ.
            // The head position is compared with equals.
            return (Double.doubleToLongBits(this.distanceToVector) == Double.doubleToLongBits(that.getDistanceToVectorInMeters()))
                    && (Double.doubleToLongBits(this.offsetFromOrigin) == Double.doubleToLongBits(that.getOffsetFromOriginInMeters()))
                    && (this.projectionHeadPosition.equals(that.getProjectionHeadPosition()))
                    && (Double.doubleToLongBits(this.angleDifference) == Double.doubleToLongBits(that.getAngleDifferenceInDegrees()))
                    && (this.containedWithinOriginalVector == that.isContainedWithinOriginalVector());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (Double.doubleToLongBits(distanceToVector) >>> 32) ^ Double.doubleToLongBits(distanceToVector);
        h *= 1000003;
        h ^= (Double.doubleToLongBits(offsetFromOrigin) >>> 32) ^ Double.doubleToLongBits(offsetFromOrigin);
        h *= 1000003;
        h ^= projectionHeadPosition.hashCode();
        h *= 1000003;
        h ^= (Double.doubleToLongBits(angleDifference) >>> 32) ^ Double.doubleToLongBits(angleDifference);
        h *= 1000003;
        // The boolean hashes as 1231 for true and 1237 for false, the same constants that
        // Boolean.hashCode uses.
        h ^= containedWithinOriginalVector ? 1231 : 1237;
        return h;
    }

    @Override
    public String toString() {
        // The labels printed here use the getter-style names with unit suffixes, not the field
        // names.
        return "GeoVectorProjectionInfo{"
                + "distanceToVectorInMeters=" + distanceToVector + ", "
                + "offsetFromOriginInMeters=" + offsetFromOrigin + ", "
                + "projectionHeadPosition=" + projectionHeadPosition + ", "
                + "angleDifferenceInDegrees=" + angleDifference + ", "
                + "containedWithinOriginalVector=" + containedWithinOriginalVector
                + "}";
    }

}
