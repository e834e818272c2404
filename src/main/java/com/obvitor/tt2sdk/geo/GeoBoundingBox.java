/*
 * Stores the four corners of a bounding box exactly as given and answers the corner getters that
 * BoundingBox's contains and distanceToPoint read. Those two methods use only the left-upper and
 * right-bottom corners. BoundingBox.fromCorners builds this class after deriving the right-upper
 * and left-bottom corners from the other two. Equality and hashing cover all four corners.
 */
package com.obvitor.tt2sdk.geo;

final class GeoBoundingBox extends BoundingBox {
    private final Point leftUpperPoint;
    private final Point rightBottomPoint;
    private final Point rightUpperPoint;
    private final Point leftBottomPoint;

    /**
     * Each corner is null-checked just before it is stored, so the exception names the first null
     * corner in parameter order. The corners' positions relative to each other are not checked
     * here.
     */
    GeoBoundingBox(
            Point leftUpperPoint,
            Point rightBottomPoint,
            Point rightUpperPoint,
            Point leftBottomPoint
    ) {
        if (leftUpperPoint == null) {
            throw new NullPointerException("Null leftUpperPoint");
        }
        this.leftUpperPoint = leftUpperPoint;
        if (rightBottomPoint == null) {
            throw new NullPointerException("Null rightBottomPoint");
        }
        this.rightBottomPoint = rightBottomPoint;
        if (rightUpperPoint == null) {
            throw new NullPointerException("Null rightUpperPoint");
        }
        this.rightUpperPoint = rightUpperPoint;
        if (leftBottomPoint == null) {
            throw new NullPointerException("Null leftBottomPoint");
        }
        this.leftBottomPoint = leftBottomPoint;
    }

    @Override
    public Point getLeftBottomPoint() {
        return leftBottomPoint;
    }

    @Override
    public Point getLeftUpperPoint() {
        return leftUpperPoint;
    }

    @Override
    public Point getRightBottomPoint() {
        return rightBottomPoint;
    }

    @Override
    public Point getRightUpperPoint() {
        return rightUpperPoint;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BoundingBox with equal corners matches, since its corners are read through the
        // getters. Equality therefore does not depend on the concrete class.
        if (o instanceof BoundingBox) {
            BoundingBox that = (BoundingBox) o;
            return (this.leftUpperPoint.equals(that.getLeftUpperPoint()))
                    && (this.rightBottomPoint.equals(that.getRightBottomPoint()))
                    && (this.rightUpperPoint.equals(that.getRightUpperPoint()))
                    && (this.leftBottomPoint.equals(that.getLeftBottomPoint()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each corner's hash is XORed in after a multiply by 1000003, so the order of the corners
        // affects the result. Equal boxes always hash alike.
        int h = 1;
        h *= 1000003;
        h ^= leftUpperPoint.hashCode();
        h *= 1000003;
        h ^= rightBottomPoint.hashCode();
        h *= 1000003;
        h ^= rightUpperPoint.hashCode();
        h *= 1000003;
        h ^= leftBottomPoint.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "GeoBoundingBox{"
                + "leftUpperPoint=" + leftUpperPoint + ", "
                + "rightBottomPoint=" + rightBottomPoint + ", "
                + "rightUpperPoint=" + rightUpperPoint + ", "
                + "leftBottomPoint=" + leftBottomPoint
                + "}";
    }

}
