/*
 * Builds a corridor from a JSON object and holds it for reading. The id, corridorName and
 * locations keys are required, so a missing one makes the constructor throw JSONException, while
 * corridorSource and matchPercentage are read only when present. Stop bounds and score are never
 * read from JSON: they start at zero and are filled in later through the setters.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Corridor {

	private long id;
	private String corridorName;
	private String corridorSource;
	private int minStops;
	private int maxStops;
	private double score;
	private double matchPercentage;
	private List locations;

	/**
	 * @throws JSONException
	 */
	public Corridor(final JSONObject o) throws JSONException {
		id = o.getLong("id");
		corridorName = o.getString("corridorName");
		// corridorSource stays null when the key is absent.
		if (o.has("corridorSource"))
			corridorSource = o.getString("corridorSource");
		if (o.has("matchPercentage"))
			matchPercentage = o.getDouble("matchPercentage");
		// Each entry is parsed into a GeoPoint in array order, and an empty array gives an empty
		// list.
		locations = new ArrayList();
		JSONArray locs = o.getJSONArray("locations");
		for (int j = 0; j < locs.length(); j++)
			locations.add(new GeoPoint(locs.getJSONObject(j)));
	}	
	
	public final long getId() {
		return id;
	}

	public final String getCorridorName() {
		return corridorName;
	}

	public final String getCorridorSource() {
		return corridorSource;
	}

	public final int getMinStops() {
		return minStops;
	}

	public final int getMaxStops() {
		return maxStops;
	}

	public final List getLocations() {
		return locations;
	}

	public final double getScore() {
		return score;
	}

	public final void setMinStops(final int minStops) {
		this.minStops = minStops;
	}

	public final void setMaxStops(final int maxStops) {
		this.maxStops = maxStops;
	}

	public final void setScore(final double score) {
		this.score = score;
	}

}
