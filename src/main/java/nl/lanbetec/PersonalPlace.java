/*
 * Personal place with mostly boxed fields, where null means unknown. It is built either from every
 * value, including a local id, or from a JSON object. The JSON constructor requires only latitude
 * and longitude, copies each other key when present, and multiplies both time fields by 1000.
 * setId allows the server id to be assigned after construction.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLPersonalPlace;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalPlace extends SerializableBase implements SLPersonalPlace {


	/**
	 * localId is primitive while id is boxed, so id may be null until setId supplies it.
	 */
	private long localId;
	private Long id;
	private String name;
	private String type;
	private Integer level;
	private double latitude;
	private double longitude;
	private Double accuracy;
	private Long lastChanged;
	private Double stayPercentage;
	private Long stayDuration;
	private String dayhourPattern;
	private String weekdayPattern;
	private Integer defaultObjective;
	private Integer numberOfVisits;

	public void setId(final Long id) {
		this.id = id;
	}

	public PersonalPlace(final long localId, final Long id, final String name,
		final String type, final Integer level, final double latitude,
		final double longitude, final Double accuracy,
		final Long lastChanged, final Double stayPercentage, final Long stayDuration,
		final String dayhourPattern, final String weekdayPattern,
		final Integer defaultObjective, final Integer numberOfVisits) {
		this.localId = localId;
		this.id = id;
		this.name = name;
		this.type = type;
		this.level = level;
		this.latitude = latitude;
		this.longitude = longitude;
		this.accuracy = accuracy;
		this.lastChanged = lastChanged;
		this.stayPercentage = stayPercentage;
		this.stayDuration = stayDuration;
		this.dayhourPattern = dayhourPattern;
		this.weekdayPattern = weekdayPattern;
		this.defaultObjective = defaultObjective;
		this.numberOfVisits = numberOfVisits;
	}

	@Override
	public Double getAccuracy() {
		return accuracy;
	}

	@Override
	public String getDayhourPattern() {
		return dayhourPattern;
	}

	@Override
	public final Integer getDefaultObjective() {
		return defaultObjective;
	}

	@Override
	public Long getId() {
		return id;
	}

	@Override
	public Long getLastChanged() {
		return lastChanged;
	}

	@Override
	public double getLatitude() {
		return latitude;
	}

	@Override
	public Integer getLevel() {
		return level;
	}

	@Override
	public double getLongitude() {
		return longitude;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public final Integer getNumberOfVisits() {
		return numberOfVisits;
	}

	@Override
	public Long getStayDuration() {
		return stayDuration;
	}

	@Override
	public Double getStayPercentage() {
		return stayPercentage;
	}

	@Override
	public String getType() {
		return type;
	}

	@Override
	public String getWeekdayPattern() {
		return weekdayPattern;
	}

	public long getLocalId() {
		return localId;
	}

	/**
	 * @throws JSONException
	 */
	public PersonalPlace(final JSONObject o) throws JSONException {
		// Places parsed from JSON get local id 0; only the field constructor sets another value.
		localId = 0;
		// isNull is true both for a missing key and for JSON null, so in either case each optional
		// field stays null.
		if (!o.isNull("id"))
			id = o.getLong("id");
		if (!o.isNull("name"))
			name = o.getString("name");
		if (!o.isNull("type"))
			type = o.getString("type");
		if (!o.isNull("level"))
			level = o.getInt("level");
		// The coordinates are required, and a missing key throws JSONException.
		latitude = o.getDouble("latitude");
		longitude = o.getDouble("longitude");
		if (!o.isNull("accuracy"))
			accuracy = o.getDouble("accuracy");
		if (!o.isNull("lastChanged"))
			lastChanged = o.getLong("lastChanged");
		// Scaling happens only after a non-null read, which avoids unboxing null; for example 1500
		// becomes 1500000.
		if (lastChanged != null)
			lastChanged *= 1000;
		// stayDuration is scaled in the same step it is read, so absence still leaves null.
		if (!o.isNull("stayDuration"))
			stayDuration = o.getLong("stayDuration") * 1000;
		if (!o.isNull("stayPercentage"))
			stayPercentage = o.getDouble("stayPercentage");
		if (!o.isNull("weekdayPattern"))
			weekdayPattern = o.getString("weekdayPattern");
		if (!o.isNull("dayhourPattern"))
			dayhourPattern = o.getString("dayhourPattern");
		if (!o.isNull("defaultObjective"))
			defaultObjective = o.getInt("defaultObjective");
		if (!o.isNull("numberOfVisits"))
			numberOfVisits = o.getInt("numberOfVisits");
	}

}
