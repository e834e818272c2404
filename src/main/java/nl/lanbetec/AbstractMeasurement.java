/*
 * Holds the common fields of a measurement: two ids, timestamp, validity, timezone offset, quality
 * and an optional Reading. The SLMeasurement getters serve them. An instance is built either from
 * explicit values or from a JSON object, where second values are scaled to milliseconds. Quality
 * stays UNKNOWN until the JSON has a "quality" key or setQuality is called.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLMeasurement;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DataQuality;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractMeasurement extends SerializableBase implements SLMeasurement {
	private Long idValue;
	private long id;
	private long timestamp;
	private Long validity;
	private long timezone;
	private DataQuality quality = DataQuality.UNKNOWN;
	private Reading reading;

	protected AbstractMeasurement(long id, Long idVal, long timestamp, long timezone, Reading r) {
		this.id = id;
		this.idValue = idVal;
		this.timestamp = timestamp;
		this.timezone = timezone;
		this.reading = r;
	}

	protected AbstractMeasurement(long id, Long idVal) {
		this.id = id;
		this.idValue = idVal;
	}

	/**
	 * The "id" key is mandatory, and getLong throws JSONException when it is absent. "time",
	 * "validity" and "timezone" default to 0 and are multiplied by 1000, so "time": 60 becomes
	 * 60000. The primitive id is set to 0 and reading stays null.
	 */
	protected AbstractMeasurement(JSONObject obj) throws JSONException {
		this.id = 0L;
		this.idValue = obj.getLong("id");
		this.timestamp = obj.optLong("time", 0) * 1000L;
		this.validity = obj.optLong("validity", 0);
        this.validity = this.validity.longValue() * 1000L;
		this.timezone = 1000 * obj.optLong("timezone", 0);
		if (obj.has("quality")) {
			this.quality = DataQuality.fromInt(obj.getInt("quality"));
		}
	}

	/**
	 * Returns the primitive id field, which is 0 for instances built from JSON.
	 */
	public long getIdValue() {
		return this.id;
	}

	@Override
	public Long getId() {
		return this.idValue;
	}

	@Override
	public DataQuality getQuality() {
		return this.quality;
	}

	public void setQuality(DataQuality quality) {
		this.quality = quality;
	}

	@Override
	public long getTimestamp() {
		return this.timestamp;
	}

	public void setValidity(Long validity) {
		this.validity = validity;
	}

	@Override
	public Long getValidity() {
		return this.validity;
	}

	@Override
	public long getTimezone() {
		return this.timezone;
	}

	@Override
	public String getClientId() {
		return null;
	}

	@Override
	public Reading getReading() {
		return this.reading;
	}

	public void setReading(Reading r) {
		this.reading = r;
	}

}
