/*
 * Travel path record with its path id, zone id, day of week, rush label, count and ordered
 * GeoPoint locations. It is built either from stored values or from JSON. PathCounter seeds its
 * running count from this count.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TravelPath extends SerializableBase {
	
	private long pathId;
	private long vriId;
	private int dow; // day of week
	private String rush;
	private int count;
	private List locations;
	private ModalityType modality;

	public TravelPath(final long pathId, final long vriId, final int dow, final String rush, final int count, final List locations, final ModalityType modality) {
		this.pathId = pathId;
		this.vriId = vriId;
		this.dow = dow;
		this.rush = rush;
		this.count = count;
		this.locations = locations;
		this.modality = modality;
	}

	public int getCount() {
		return count;
	}

	public int getDow() {
		return dow;
	}

	public long getPathId() {
		return pathId;
	}

	public String getRush() {
		return rush;
	}

	public long getVriId() {
		return vriId;
	}

	public List getLocations() {
		return locations;
	}

	public ModalityType getModality() {
		return modality;
	}
	
	/**
	 * @throws JSONException
	 */
	public TravelPath(final JSONObject o) throws JSONException {
		// pathId, vriId, dow, count and modality are required, and any of them missing throws
		// JSONException.
		pathId = o.getLong("pathId");
		vriId = o.getLong("vriId");
		dow = o.getInt("dow");
		// rush uses the library's optString default when absent.
		rush = o.optString("rush");
		count = o.getInt("count");
		dow = o.getInt("dow");
		// Missing locations give an empty list, sized to the array otherwise.
		JSONArray locs = o.optJSONArray("locations");
		locations = new ArrayList(locs == null ? 0 : locs.length());
		if (locs != null) {
			for (int j = 0; j < locs.length(); j++) {
				locations.add(new GeoPoint(locs.getJSONObject(j)));
			}
		}
		// The integer code is converted by ModalityType.fromInt.
		modality = ModalityType.fromInt(o.getInt("modality"));
	}

}
