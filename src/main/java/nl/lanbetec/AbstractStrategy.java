/*
 * Supplies the shared steps for strategies that pick the travel paths leading toward a zone.
 * Message text is parsed into key/value parameters, and groupPaths merges raw TravelPaths into
 * per-path counters. matchPaths scores each counter whose count is high enough by the squared
 * planar distance, in latitude/longitude units, from the location fix to the path's early
 * segments. It then returns the paths whose score is closest to the best one. The distance helpers
 * treat coordinates as flat x/y values.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

abstract class AbstractStrategy {

	/**
	 * Splits on commas and then on '=', so "a=1,b=2" yields {a=1, b=2}. Pieces like "c" or "d=1=2"
	 * are dropped, and a later duplicate key overwrites an earlier one.
	 */
	protected Map parseParams(String str) {
		Map result = new HashMap();
		for (String s : str.split(",")) {
			String[] nameVal = s.split("=");
			if (nameVal.length == 2) {
				result.put(nameVal[0], nameVal[1]);
			}
		}
		return result;
	}

	/**
	 * Returns defaultValue when the key is missing or its value is not an int, such as "x" or
	 * "2.5".
	 */
	protected int getIntParam(Map m, String name, int defaultValue) {
		String s = (String) m.get(name);
		if (s != null) {
			try {
				return Integer.parseInt(s);
			}
			catch (NumberFormatException e) {
			}
		}
		return defaultValue;
	}

	// Groups paths by path id, adding up the counts of paths with matching dow and rush hour
	protected List groupPaths(List paths, int withDow, String rushHour) {
		// After the first accepted path, later ones compare against the dow and rush of each
		// counter's own path, not against withDow. Example with withDow 2: paths A(dow 1), A(dow
		// 2, count 3), A(dow 2, count 4) skip the first, open a counter with the second and add 4
		// to it. A later A(dow 5) gets its own counter. Result order follows HashMap iteration and
		// is not fixed.
		Map groupedPaths = new HashMap();
		for (TravelPath p : (List<TravelPath>) paths) {
			List group = (List) groupedPaths.get(p.getPathId());
			if (group == null) {
				// Only accept a matching dow + rush as the first match
				if ((withDow < 0 || withDow == p.getDow())
						&& (rushHour == null || rushHour.equals(p.getRush()))) {
					group = new ArrayList();
					group.add(new PathCounter(p));
					groupedPaths.put(p.getPathId(), group);
				}
			}
			else {
				boolean added = false;
				for (PathCounter pw : (List<PathCounter>) group) {
					if ((withDow < 0 || pw.getPath().getDow() == p.getDow())
							&& (rushHour == null || pw.getPath().getRush().equals(p.getRush()))) {
						pw.increment(p.getCount());
						added = true;
						break;
					}
				}
				if (!added) {
					group.add(new PathCounter(p));
				}
			}
		}
		List result = new ArrayList(paths.size());
		for (List group : (Collection<List>) groupedPaths.values()) {
			result.addAll(group);
		}
		return result;
	}

	/**
	 * Each path must have at least two locations. Returns null when no counter reaches
	 * countRequired or when the best score is not below the threshold.
	 */
	protected List matchPaths(Zone zone, List paths, SLLocation locationFix, int countRequired) {
		List result = new ArrayList(paths.size());
		
		double minDistance = 1.00000009;
		WeightedPath minPath = null;

		// Path points that lie no farther from the zone than the fix does end the segment scan
		// below.
		double destDistance = squaredDistance(locationFix.getLatitude(), locationFix.getLongitude(), zone.getLatitude(), zone.getLongitude());

		for (PathCounter pw : (List<PathCounter>) paths) {
			if (pw.getCount() >= countRequired) {
				TravelPath p = pw.getPath();

				SLLocation loc1 = (SLLocation) p.getLocations().get(0);
				SLLocation loc2 = (SLLocation) p.getLocations().get(1);

				double x0 = loc1.getLatitude();
				double y0 = loc1.getLongitude();

				// Extrapolate the first segment backwards from its start point
				double extrapolateRatio = 1000;
				// With loc1 (0,0) and loc2 (1,0), the start becomes (-1000,0). The first segment
				// then reaches far behind the path start, so a fix on its approach line still
				// scores near zero.
				double x1 = x0+extrapolateRatio*(x0-loc2.getLatitude());
				double y1 = y0+extrapolateRatio*(y0-loc2.getLongitude());

				double x2 = loc2.getLatitude();
				double y2 = loc2.getLongitude();

				double distance = segmentDistanceSquared(locationFix.getLatitude(), locationFix.getLongitude(), x1, y1, x2, y2);

				DebugLog.debug("SchwungStrategy", "Path: "+p.getPathId()+", at index 0, distance^2 = "+distance);

				// Only segments from i to i+1 with i up to size-3 are tried. With 5 locations that
				// means segments 1-2 and 2-3, and the final segment is never scored.
				for (int i = 1; i+2 < p.getLocations().size(); i++) {
					// Stop at the first segment start that is not farther from the zone than the location fix.
					double entryDistance = squaredDistance(((SLLocation) p.getLocations().get(i)).getLatitude(), ((SLLocation) p.getLocations().get(i)).getLongitude(), zone.getLatitude(), zone.getLongitude());
					if (entryDistance > destDistance) {
						x0 = ((SLLocation) p.getLocations().get(i)).getLatitude();
						y0 = ((SLLocation) p.getLocations().get(i)).getLongitude();
						x1 = ((SLLocation) p.getLocations().get(i+1)).getLatitude();
						y1 = ((SLLocation) p.getLocations().get(i+1)).getLongitude();

						double newDistance = segmentDistanceSquared(locationFix.getLatitude(), locationFix.getLongitude(), x0, y0, x1, y1);

						DebugLog.debug("SchwungStrategy", "Path: "+p.getPathId()+", at index "+i+", distance^2 = "+newDistance);

						if (newDistance < distance) {
							distance = newDistance;
						}
					}
					else {
						break;
					}
				}

				DebugLog.debug("SchwungStrategy", "Path: "+p.getPathId()+", count = "+p.getCount()+", distance^2 = "+distance);

				WeightedPath wp = new WeightedPath(distance, p);
				result.add(wp);

				// The minPath null check makes the first eligible path the initial best, whatever
				// minDistance starts at.
				if (minPath == null || distance < minDistance) {
					minDistance = distance;
					minPath = wp;
				}
			}
		}

		// Find all paths close to minDistance
		if (minDistance < 8.999999999999999e-08) {// vs. degrees^2
			List closeMatches = new ArrayList(result.size());
			for (WeightedPath wp : (List<WeightedPath>) result) {
				double deltaMinDistance = Math.abs(wp.getWeight() - minPath.getWeight());
				DebugLog.debug("SchwungStrategy", "Path: "+wp.getPath().getPathId()+", d(distance^2) = "+deltaMinDistance);
				// Keeps paths within this margin of the best score. With a best of 1e-8, a path at
				// 3e-8 (delta 2e-8) is kept but one at 5e-8 is not.
				if (deltaMinDistance < 2.9929e-08) {
					closeMatches.add(new WeightedPath(deltaMinDistance, wp.getPath()));
				}
			}
			if (closeMatches.isEmpty()) {
				return null;
			}
			else {
				// Sorting by delta puts the best path, with delta 0, first, tied only with paths
				// of equal score.
				Collections.sort(closeMatches, new Comparator<WeightedPath>() {
					@Override
					public int compare(WeightedPath arg0, WeightedPath arg1) {
						return Double.compare(arg0.getWeight(), arg1.getWeight());
					}
				});
				List matchedPaths = new ArrayList(closeMatches.size());
				for (WeightedPath wp : (List<WeightedPath>) closeMatches) {
					matchedPaths.add(wp.getPath());
				}
				return matchedPaths;
			}
		}
		else {
			DebugLog.debug("SchwungStrategy", "No matching path, smallest distance squared = "+minDistance);
			return null;
		}
	}

	/**
	 * A plain squared Euclidean distance on the raw coordinates, with no earth curvature.
	 */
	protected double squaredDistance(double x0, double y0, double x1, double y1) {
		double dx = (x0 - x1);
		double dy = (y0 - y1);
		return dx*dx + dy*dy;
	}

	// Squared distance from point (x0, y0) to the segment from (x1, y1) to (x2, y2)
	protected double segmentDistanceSquared(double x0, double y0, double x1, double y1, double x2, double y2) {
		// Projects the point onto the segment's line and clamps the projection parameter to [0,1].
		// A segment whose squared length is at most 1e-10 counts as the single point (x1,y1).
		// Example: point (1,1) and segment (0,0)-(2,0) give param 0.5, nearest point (1,0), result
		// 1.
		double A = x0 - x1;
		double B = y0 - y1;
		double C = x2 - x1;
		double D = y2 - y1;

		double dot = A * C + B * D;
		double len_sq = C * C + D * D;
		double param = -1;
		if (len_sq > .0000000001) {
			param = dot / len_sq;
		}

		double xx, yy;

		if (param < 0) {
			xx = x1;
			yy = y1;
		}
		else if (param > 1) {
			xx = x2;
			yy = y2;
		}
		else {
			xx = x1 + param * C;
			yy = y1 + param * D;
		}

		double dx = x0 - xx;
		double dy = y0 - yy;
		return dx*dx + dy*dy;
	}
}
