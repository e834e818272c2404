/*
 * Parses JSON into a list of Zone objects from "vriSet" and a list of TravelPath objects from
 * "paths". Either key may be absent, which gives an empty list rather than null.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RouteSet {

	private List vriSet;
	private List paths;

	/**
	 * @throws JSONException
	 */
	public RouteSet(final JSONObject o) throws JSONException {

		JSONArray array = o.optJSONArray("vriSet");
		// The list is presized to the array length, or to 0 when the key is absent.
		vriSet = new ArrayList(array == null ? 0 : array.length());
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				vriSet.add(new Zone(array.getJSONObject(i)));
			}
		}

		array = o.optJSONArray("paths");
		paths = new ArrayList(array == null ? 0 : array.length());
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				paths.add(new TravelPath(array.getJSONObject(i)));
			}
		}
	}

	public List getPaths() {
		return paths;
	}

	public List getVriSet() {
		return vriSet;
	}

}
