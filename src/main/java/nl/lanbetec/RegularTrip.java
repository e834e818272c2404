/*
 * Describes a recurring trip with its timing statistics, patterns, places and infrastructure
 * segments. One constructor takes every scalar value already converted. The other reads a JSON
 * object, scales its time values by 1000 and builds PersonalPlace and InfraSegment entries from
 * nested arrays. Places and segments start as empty lists, can be replaced wholesale through
 * setPlaces and setSegments, and the getters hand out the live lists.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLRegularTrip;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegularTrip extends SerializableBase implements SLRegularTrip {
	
	private long rowId=0;
	
	private long id;
	private String name;
	/**
	 * -1 in the weekday and time fields marks a value not supplied. The JSON constructor keeps it
	 * when a key is absent or null, and the row constructor overwrites every one of them.
	 */
	private int weekDay=-1;
	private long departureTime=-1;
	private long departureTimeSD=-1;
	private long arrivalTime=-1;
	private long totalCount=0;
	private long travelTime=-1;
	private long travelTimeSD=-1;
	private long fastestTravelTime=-1;
	private String weekdayPattern;
	private String dayhourPattern;
	private String traveltimePattern;
	private double totalDistance;
	private String routeName;
	private ModalityType tripModality;
	private String viaName;
	private Integer defaultObjective;
	private Integer defaultRole;
	/**
	 * Created up front so the JSON constructor can add to them and the getters do not return null
	 * unless a setter was given null.
	 */
	private List places = new ArrayList();
	private List segments = new ArrayList();
	
	private long lastChanged;
	
	
	
	/**
	 * Stores every value as given with no scaling, so times passed here must already be in the
	 * units the JSON constructor produces after multiplying by 1000. Places and segments stay
	 * empty until the setters are called.
	 */
	public RegularTrip( long rowId, long id, String name, int weekDay, long departureTime, long departureTimeSD, 
						long arrivalTime, long totalCount, long travelTime, long travelTimeSD, long fastestTravelTime,
						String weekdayPattern, String dayhourPattern, String traveltimePattern, String routeName, double totalDistance,
						long lastChanged, ModalityType tripModality, String viaName, Integer defaultObjective, Integer defaultRole)
	{
		
		this.rowId = rowId;
		this.id = id;
		this.name = name;
		this.weekDay = weekDay;
		this.departureTime = departureTime;
		this.departureTimeSD = departureTimeSD;
		this.arrivalTime = arrivalTime;
		this.totalCount = totalCount;
		this.travelTime = travelTime;
		this.travelTimeSD = travelTimeSD;
		this.fastestTravelTime = fastestTravelTime;
		this.weekdayPattern = weekdayPattern;
		this.dayhourPattern = dayhourPattern;
		this.traveltimePattern = traveltimePattern;
		this.routeName = routeName;
		this.totalDistance = totalDistance;
		
		this.lastChanged = lastChanged;
		
		this.tripModality = tripModality;
		this.viaName  = viaName;
		
		this.defaultObjective = defaultObjective;
		this.defaultRole = defaultRole;
	}


	public long getRowId() {
		return rowId;
	}
	
	
	
	

	
	/**
	 * Replaces the list reference, not its contents; the caller's list is kept, and later changes
	 * to it show through getSegments.
	 */
	public final void setSegments(List segments) {
		this.segments = segments;
	}


	@Override
	public long getArrivalTime() {
		return arrivalTime;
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
	public final Integer getDefaultRole() {
		return defaultRole;
	}



	@Override
	public long getDepartureTime() {
		return departureTime;
	}

	
	@Override
	public long getDepartureTimeSD() {
		return departureTimeSD;
	}



	@Override
	public long getFastestTravelTime() {
		return fastestTravelTime;
	}



	@Override
	public long getId() {
		return id;
	}



	@Override
	public long getLastChanged() {
		return lastChanged;
	}



	@Override
	public String getName() {
		return name;
	}



	@Override
	public List getPlaces() {
		return places;
	}



	@Override
	public String getRouteName() {
		return routeName;
	}



	@Override
	public List getSegments() {
		return segments;
	}



	@Override
	public long getTotalCount() {
		return totalCount;
	}



	@Override
	public double getTotalDistance() {
		return totalDistance;
	}



	@Override
	public long getTravelTime() {
		return travelTime;
	}



	@Override
	public long getTravelTimeSD() {
		return travelTimeSD;
	}



	@Override
	public String getTraveltimePattern() {
		return traveltimePattern;
	}



	@Override
	public ModalityType getTripModality() {
		return this.tripModality;
	}



	@Override
	public String getViaName() {
		return this.viaName;
	}



	@Override
	public int getWeekDay() {
		return weekDay;
	}



	@Override
	public String getWeekdayPattern() {
		return weekdayPattern;
	}
	

	/**
	 * Like setSegments, stores the caller's list itself.
	 */
	public void setPlaces(List places) {
		this.places = places;
	}
	

	/**
	 * id and tripName are required and throw JSONException if missing. isNull is true for absent
	 * keys as well as JSON null, so optional fields keep their defaults. rowId stays 0.
	 */
	public RegularTrip(JSONObject jso) throws JSONException 
	{
		this.id = jso.getLong("id");
		this.name = jso.getString("tripName");
		
		if (!jso.isNull("weekDay"))
			this.weekDay = jso.getInt("weekDay");
		// Time values are multiplied by 1000 on read, so a departureTime of 28800 is stored as
		// 28800000.
		if (!jso.isNull("departureTime"))
			this.departureTime = jso.getLong("departureTime")*1000;
		if (!jso.isNull("departureTimeSD"))
			this.departureTimeSD = jso.getLong("departureTimeSD")*1000;
		if (!jso.isNull("arrivalTime"))
			this.arrivalTime = jso.getLong("arrivalTime")*1000;
		// totalCount and totalDistance are copied without scaling.
		if (!jso.isNull("totalCount"))
			this.totalCount = jso.getLong("totalCount");
		if (!jso.isNull("travelTime"))
			this.travelTime = jso.getLong("travelTime")*1000;
		if (!jso.isNull("travelTimeSD"))
			this.travelTimeSD = jso.getLong("travelTimeSD")*1000;
		if (!jso.isNull("fastestTravelTime"))
			this.fastestTravelTime = jso.getLong("fastestTravelTime")*1000;
		
		if (!jso.isNull("totalDistance"))
			this.totalDistance = jso.getDouble("totalDistance");
		
		if (!jso.isNull("weekdayPattern"))
			this.weekdayPattern = jso.getString("weekdayPattern");
		if (!jso.isNull("dayhourPattern"))
			this.dayhourPattern = jso.getString("dayhourPattern");
		// The JSON key is "travelTimePattern" with a capital T, unlike the field name.
		if (!jso.isNull("travelTimePattern"))
			this.traveltimePattern = jso.getString("travelTimePattern");
		if (!jso.isNull("routeName"))
			this.routeName = jso.getString("routeName");
		
		if (!jso.isNull("lastChanged"))
			this.lastChanged = jso.getLong("lastChanged")*1000;
		
		if (!jso.isNull("tripModality"))
			this.tripModality = ModalityType.fromInt(jso.getInt("tripModality"));
		
		if (!jso.isNull("viaName")) 
			this.viaName = jso.getString("viaName");
		
		// defaultObjective and defaultRole stay null when missing, unlike the -1 defaults of the
		// numeric fields, so callers must check for null.
		if (!jso.isNull("defaultObjective"))
			this.defaultObjective = jso.getInt("defaultObjective");
		
		if (!jso.isNull("defaultRole"))
			this.defaultRole = jso.getInt("defaultRole");
		
		
		// optJSONArray gives null when the key is missing or not an array, and the list then stays
		// empty. Each element must be an object, or getJSONObject throws and construction fails.
		JSONArray jplaces = jso.optJSONArray("tripPlaces");
		if (jplaces!=null) {
			for (int i=0; i < jplaces.length(); i++) {
				PersonalPlace pp = new PersonalPlace(jplaces.getJSONObject(i));
				places.add(pp);
			}
		}
		
		JSONArray jsegments = jso.optJSONArray("infraSegments");
		if (jsegments!=null) {
			for (int i=0; i < jsegments.length(); i++) {
				InfraSegment seg = new InfraSegment(jsegments.getJSONObject(i));
				segments.add(seg);
			}
		}
		
	}
	

}
