/*
 * Holds one infrastructure segment as a list of locations. The list is either taken as given or
 * parsed from a JSON object whose required "locations" array becomes one GeoPoint per element.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLInfraSegment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InfraSegment extends SerializableBase implements SLInfraSegment {
	
	private List locations;
	
	/**
	 * Keeps the caller's list itself, so later changes to it show through getLocations.
	 */
	public InfraSegment(List locations)
	{
		this.locations = locations;
	}

	@Override
	public List getLocations() {
		return locations;
	}
	
	public InfraSegment(JSONObject jso) throws JSONException {
		this.locations = new ArrayList();
		
		JSONArray locs = jso.getJSONArray("locations");
		for (int i=0; i<locs.length(); i++)
			this.locations.add(new GeoPoint(locs.getJSONObject(i)));
	}

}
