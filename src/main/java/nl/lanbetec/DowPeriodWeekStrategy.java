/*
 * Finds candidate paths toward a zone by widening the match in up to three passes: same dow and
 * rush hour, then any dow with the same rush hour, then all paths. Each pass groups and scores the
 * paths with the inherited helpers.
 */
package nl.lanbetec;

import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

public class DowPeriodWeekStrategy extends AbstractStrategy implements LocationFilter
{

	private int countRequired = 1;

	@Override
	public void onMessage(String message) {
		// Expects text such as "countRequired=3". A missing or non-numeric value resets the
		// threshold to 1.
		Map params = parseParams(message);

		this.countRequired = getIntParam(params, "countRequired", 1);
	}

	@Override
	public List findLocations(Zone zone, List paths, int dow, String rushHour, SLLocation locationFix) {
		List candidates = matchPaths(zone, groupPaths(paths, dow, rushHour), locationFix, this.countRequired);

		if (candidates == null) {
			candidates = matchPaths(zone, groupPaths(paths, -1, rushHour), locationFix, this.countRequired);
			if (candidates == null) {
				candidates = matchPaths(zone, groupPaths(paths, -1, null), locationFix, this.countRequired);
				if (candidates == null) {
					DebugLog.debug("DowPeriodWeekStrategy", "Found no matching path");
				}
			}
		}
		return candidates;
	}
}
