/*
 * Value type for a circular area, built either from explicit values or from a server JSON object.
 * SensingModule reads the database's VRI records as Zone and pairs each with the travel paths
 * stored under its getId. Only the JSON constructor can fail: it throws JSONException when a
 * required key is missing or not numeric.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Circular zone: a centre point plus an integer radius.
 */
public class Zone extends SerializableBase {
	
	private long id;
	private String name;
	private int radius;
	private double latitude;
	private double longitude;

	public Zone(final long id, final String name, final int radius, final double latitude, final double longitude) {
		this.id = id;
		this.name = name;
		this.radius = radius;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	public int getRadius() {
		return radius;
	}
	
	public long getId() {
		return id;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	/**
	 * @throws JSONException
	 */
	public Zone(final JSONObject o) throws JSONException {
		// id, radius and the coordinates are required. Only name is optional, and it becomes ""
		// when absent.
		id = o.getLong("id");
		name = o.optString("name");
		radius = o.getInt("radius");
		latitude = o.getDouble("latitude");
		longitude = o.getDouble("longitude");
	}

}
