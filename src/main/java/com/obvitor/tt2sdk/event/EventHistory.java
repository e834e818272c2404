/*
 * Abstract wrapper around a Polyline. Its static of() builds an EventHistoryImpl for the given
 * segment.
 */
package com.obvitor.tt2sdk.event;

import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.geo.Polyline;

/**
 * A wrapper of the {@link Polyline} that holds the event history.
 */
public abstract class EventHistory implements SegmentWrapper<Polyline> {
	/**
	 * A null segment throws NullPointerException from the EventHistoryImpl constructor.
	 */
	public static EventHistory of(Polyline segment) {
		// Each call creates a new wrapper; nothing is cached or shared.
		return new EventHistoryImpl(segment);
	}
}
