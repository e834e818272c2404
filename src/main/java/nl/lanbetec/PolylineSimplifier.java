package nl.lanbetec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Douglas-Peucker simplification on raw latitude/longitude treated as plane coordinates. Epsilon
 * is therefore in degrees.
 */
public abstract class PolylineSimplifier {

    public static List simplify(List points, double epsilon, List indices) {
        if (points == null){
            return Collections.emptyList();
        }
        else if (points.size() < 3) {
            // Fewer than three points are returned as the same list, not a copy.
            return points;
        }
        int endIndex = points.size() - 1;
        // A caller-supplied list is appended to and sorted in place. It ends up holding the kept
        // indices.
        List requiredPointIndices = indices == null ? new LinkedList() : indices;
        requiredPointIndices.add(0);
        requiredPointIndices.add(endIndex);
        // Check if this is a loop
        // If so, trailing points equal to the first one are skipped, to avoid comparisons with 0
        // vectors in the perpendicular calculation.
        while (Math.abs(((LocationFix) points.get(0)).getLatitude() - ((LocationFix) points.get(endIndex)).getLatitude()) < 0.0000001
                && Math.abs(((LocationFix) points.get(0)).getLongitude() - ((LocationFix) points.get(endIndex)).getLongitude()) < 0.0000001
                && endIndex > 0) {
            endIndex--;
        }
        if (endIndex == 0) {
            // Stub segment, no need to simplify.
            List<LocationFix> bits = new ArrayList(2);
            bits.add((LocationFix) points.get(0));
            bits.add((LocationFix) points.get(endIndex));
            return bits;
        }

        if (endIndex < points.size() - 1) {
            requiredPointIndices.add(endIndex);
        }
        // Only indices strictly between the two ends are added during the recursion.
        simplifyRange(points, 0, endIndex, epsilon, requiredPointIndices);
        List<LocationFix> simplified = new ArrayList(requiredPointIndices.size());

        // The recursion adds indices in depth-first order, so sorting restores the original point
        // order.
        Collections.sort(requiredPointIndices);
        for (int idx : (List<Integer>)requiredPointIndices) {
            simplified.add((LocationFix) points.get(idx));
        }
        return simplified;
    }

    private static void simplifyRange(List points, int startIndex, int endIndex, double epsilon, List pointIndices) {
        // Find the point with the maximum distance
        double dMax = 0;
        int index = 0;
        // The distance at startIndex is always 0, so a kept point lies strictly after the range
        // start.
        for (int i = startIndex ; i < endIndex; i++) {
            double d = perpendicularDistance(
                    (LocationFix) points.get(startIndex),
                    (LocationFix) points.get(endIndex),
                    (LocationFix) points.get(i));
            if (d > dMax) {
                index = i;
                dMax = d;
            }
        }
        // If max distance is greater than epsilon, recursively simplify
        if (dMax > epsilon) {
            if (index == 0) {
                return;
            }
            pointIndices.add(index);
            simplifyRange(points, startIndex, index, epsilon, pointIndices);
            simplifyRange(points, index, endIndex, epsilon, pointIndices);
        }
    }

    private static double perpendicularDistance(LocationFix pt1, LocationFix pt2, LocationFix p) {
        // Area = |(1/2)(x1y2 + x2y3 + x3y1 - x2y1 - x3y2 - x1y3)|   *Area of triangle
        // Base = sqrt((x1-x2)^2+(y1-y2)^2)                          *Base of Triangle*
        // Area = .5*Base*H                                          *Solve for height
        // Height = Area/.5/Base
        double area = Math.abs(.5
                * (pt1.getLatitude() * pt2.getLongitude() + pt2.getLatitude() * p.getLongitude() + p.getLatitude() * pt1.getLongitude()
                - pt2.getLatitude() * pt1.getLongitude() - p.getLatitude() * pt2.getLongitude() - pt1.getLatitude() * p.getLongitude()));
        double bottom = Math.hypot(pt1.getLatitude() - pt2.getLatitude(), pt1.getLongitude()
                - pt2.getLongitude());
        // Twice the triangle area divided by its base. For example, (0,0), (0,2) and point (1,1)
        // give area 1, base 2 and height 1.
        return area / bottom * 2;
    }

}
