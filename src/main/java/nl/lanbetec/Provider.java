/*
 * Holds one provider's id and name for the SLProvider interface, built from explicit values or
 * from a JSON object.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class Provider extends SerializableBase implements SLProvider {
	
	private long key;
	
	private long id;
	private String name;

	public Provider(final long key, final long id, final String name) {
		this.key = key;
		this.id = id;
		this.name = name;
	}
	
	@Override
	public long getId() {
		return id;
	}
	
	@Override
	public String getName() {
		return name;
	}
	
	/**
	 * Only id is required and an absent name becomes "". key is left 0.
	 */
	public Provider(final JSONObject o) throws JSONException {
		// getLong throws JSONException when id is missing or not a number, so the object is never
		// returned without an id.
		id = o.getLong("id");
		name = o.optString("name");
	}

}
