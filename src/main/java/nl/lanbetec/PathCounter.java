/*
 * Pairs a travel path with a mutable count seeded from the path's own count, so increments never
 * alter the path.
 */
package nl.lanbetec;

class PathCounter {

	private TravelPath path;
	private int count;

	public PathCounter(final TravelPath path) {
		this.path = path;
		this.count = path.getCount();
	}

	public final void increment(final int delta) {
		count += delta;
	}

	public final TravelPath getPath() {
		return path;
	}

	public final int getCount() {
		return count;
	}

}
