/*
 * Immutable EventHistory wrapping one non-null Polyline segment; equality, hash and string form
 * all derive from that segment alone.
 */
package com.obvitor.tt2sdk.event;

import com.obvitor.tt2sdk.geo.Polyline;

final class EventHistoryImpl extends EventHistory {
	private final Polyline segment;

	EventHistoryImpl(Polyline segment) {
		// Rejecting null here is what lets equals and hashCode dereference segment without checks.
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
		// Any EventHistory with an equal segment counts as equal, whatever its concrete class.
		if (o instanceof EventHistory) {
			EventHistory that = (EventHistory) o;
			return this.segment.equals(that.getSegment());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Equal segments give equal hashes, matching equals; the result is 1000003 XOR
		// segment.hashCode().
		int h = 1;
		h *= 1000003;
		h ^= segment.hashCode();
		return h;
	}

	@Override
	public String toString() {
		return "EventHistory{"
				+ "segment=" + segment
				+ "}";
	}

}
