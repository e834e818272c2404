package com.obvitor.tt2sdk.event;

import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.geo.Polyline;

/**
 * A wrapper of the {@link Polyline} that holds the location trace.
 */
public abstract class LocationTrace implements SegmentWrapper<Polyline> {
	/**
	 * A null segment throws NullPointerException from the LocationTraceImpl constructor.
	 */
	public static LocationTrace of(Polyline segment) {
		return new LocationTraceImpl(segment);
	}
}
