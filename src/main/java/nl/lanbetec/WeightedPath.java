/*
 * Pairs a travel path with a double weight, both set only in the constructor since no setters
 * exist.
 */
package nl.lanbetec;

class WeightedPath {

	private double weight;
	private TravelPath path;

	public WeightedPath(double weight, TravelPath path) {
		this.weight = weight;
		this.path = path;
	}

	public final double getWeight() {
		return weight;
	}

	public final TravelPath getPath() {
		return path;
	}
	
}
