/*
 * Immutable LocationTrace around a non-null Polyline; equals accepts any LocationTrace with an
 * equal segment, and hashCode and toString derive from that segment only.
 */
package com.obvitor.tt2sdk.event;

import com.obvitor.tt2sdk.geo.Polyline;

final class LocationTraceImpl extends LocationTrace {
	private final Polyline segment;

	LocationTraceImpl(Polyline segment) {
		// Null is rejected up front so equals and hashCode can use segment directly.
		if (segment == null) {
			throw new NullPointerException("Null segment");
		}
		this.segment = segment;
	}

	@Override
	public Polyline getSegment() {
		return segment;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof LocationTrace) {
			LocationTrace that = (LocationTrace) o;
			return this.segment.equals(that.getSegment());
		}
		return false;
	}

	@Override
	public int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= segment.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "LocationTrace{"
				+ "segment=" + segment
				+ "}";
	}

}
