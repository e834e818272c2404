package nl.lanbetec;

import java.util.List;

public abstract class GeoPolygon {

    /**
     * Determine if a polygon consisting of a list of {@link LocationFix} points contains
     * a specific location.
     *
     * <p/>The polygon is assumed to be closed. So, the last point will be connected to the first.
     *
     * <p/>The algorithm is <em>naive</em>, so it does not provide a 100% solution!
     *
     * @param polygonPoints the list of points
     * @param buildingRef the point to check
     * @return true if the point lies inside the polygon, false otherwise or if the point is null
     */
    public static boolean containsPoint(List polygonPoints, LocationFix buildingRef) {
        // Ray casting along the meridian of the query point: each edge that spans its longitude
        // and lies north of it flips the result. An odd count means inside.
        if (buildingRef == null) {
            return false;
        }
        if (polygonPoints.isEmpty()) {
            // Empty container means full cover.
            return true;
        }
        boolean isInside = false;
        // Starting from the last point closes the polygon, so the first edge runs from the last
        // point to the first.
        LocationFix lastPoint = (LocationFix) polygonPoints.get(polygonPoints.size() - 1);
        double targetLong = buildingRef.getLongitude();
        for (LocationFix point : (List<LocationFix>) polygonPoints) {
            double x1 = lastPoint.getLongitude();
            double x2 = point.getLongitude();
            double dx = x2 - x1;

            // Both ends are moved onto the query point's side of the dateline. For example, x1 =
            // 179, x2 = -179 and target 179.5 give x2 = 181 and dx = 2.
            if (Math.abs(dx) > 180.0) {
                // we have, most likely, just jumped the dateline.
                if (targetLong > 0) {
                    while (x1 < 0) {
                        x1 += 360;
                    }
                    while (x2 < 0) {
                        x2 += 360;
                    }
                } else {
                    while (x1 > 0) {
                        x1 -= 360;
                    }
                    while (x2 > 0) {
                        x2 -= 360;
                    }
                }
                dx = x2 - x1;
            }
            // If query point lies between x1 and x2, check if it lies to the left of the line
            if ((x1 <= targetLong && x2 > targetLong) || (x1 >= targetLong && x2 < targetLong)) {
                LocationFix leftOrRight = lastPoint;
                double y1 = leftOrRight.getLatitude();
                double y2 = point.getLatitude();

                double b = (y2 - y1) / dx;
                // v is the edge's latitude at the query longitude, found by linear interpolation
                // between the two ends.
                double v = y1 + b * (targetLong - x1);
                if (v > buildingRef.getLatitude()) {
                    isInside = !isInside;
                }
            }
            lastPoint = point;
        }
        return isInside;
    }
}
