/*
 * Holds one incentive type with an id, a name and a description for the SLIncentiveType interface.
 * It is built either from explicit field values or from a JSON object, and it exposes the values
 * through the getters.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLIncentiveType;

import org.json.JSONException;
import org.json.JSONObject;

public class IncentiveType extends SerializableBase implements SLIncentiveType {

	/**
	 * key is set only by the field constructor; JSON parsing leaves it 0.
	 */
	private long key;
	private long id;
	private String description;
	private String name;

	/**
	 * Stores the arguments as given, with no checks, so a null name or description stays null.
	 */
	public IncentiveType(final long key, final long id, final String name, final String description) {
		this.key = key;
		this.id = id;
		this.description = description;
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String getDesc() {
		return description;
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
	 * @throws JSONException
	 */
	public IncentiveType(final JSONObject o) throws JSONException {
		// A missing or non-numeric id makes getLong throw JSONException, so no half-built object
		// is returned.
		id = o.getLong("id");
		// An absent name becomes "" and an absent description becomes null. getDesc and
		// getDescription return the same value.
		name = o.optString("name");
		description = o.optString("description", null);
	}
	
}
