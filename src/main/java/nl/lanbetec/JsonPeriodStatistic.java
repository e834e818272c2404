/*
 * Builds an SLPeriodStatistic from one JSON object, reading every field in the constructor and
 * exposing it through plain getters. Numeric fields stay null when their key is absent, period
 * falls back to optString's default, and emissions fall back to an empty array.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLPeriodStatistic;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonPeriodStatistic implements SLPeriodStatistic {
	
	
	private ModalityType modality;
	
	@Override
	public ModalityType getModality() {
		return modality;
	}

	private String period;
	
	private Long periodStart;

	private Long periodEnd;
	
	private Double totalCalories;
	
	private Double totalCost;
	
	private Long totalCount;
	
	private Double totalDistance;
	
	private Long totalTime;
	
	/**
	 * Never null after construction, so callers can iterate it without a check.
	 */
	private Emission totalEmission[];
	
	@Override
	public Emission[] getTotalEmission() {
		return totalEmission;
	}

	public JsonPeriodStatistic (JSONObject objectJson) throws JSONException {
		super();
		// Each has check leaves a missing field null, but a key that is present with a value of
		// the wrong type makes the matching get call throw JSONException and aborts construction.
		if (objectJson.has("modality")) {
			this.modality = ModalityType.fromInt(objectJson.getInt("modality"));
		}
		this.period = objectJson.optString("period");
		if (objectJson.has("periodStart")) {
			this.periodStart = objectJson.getLong("periodStart");
		}
		if (objectJson.has("periodEnd")) {
			this.periodEnd = objectJson.getLong("periodEnd");
		}
		if (objectJson.has("totalCalories")) {
			this.totalCalories = objectJson.getDouble("totalCalories");
		}
		if (objectJson.has("totalCost")) {
			this.totalCost = objectJson.getDouble("totalCost");
		}
		// Read from the key spelled exactly totalcount, so the JSON must use that spelling for
		// this field to be filled.
		if (objectJson.has("totalcount")) {
			this.totalCount = objectJson.getLong("totalcount");
		}
		if (objectJson.has("totalDistance")) {
			this.totalDistance = objectJson.getDouble("totalDistance");
		}
		if (objectJson.has("totalTime")) {
			this.totalTime = objectJson.getLong("totalTime");
		}
		
		// optJSONArray gives null both when the key is missing and when its value is not an array,
		// and both cases end in an empty array below.
		JSONArray emissionsJson = objectJson.optJSONArray("totalEmission");		
		
		if (emissionsJson == null) {
			this.totalEmission = new Emission[0];
		} else {
			this.totalEmission = new Emission[emissionsJson.length()];
			for (int i = 0; i < emissionsJson.length(); i++) {
				// Every element must be a JSON object; otherwise getJSONObject throws
				// JSONException and no statistic is built.
				this.totalEmission[i] = new Emission(emissionsJson.getJSONObject(i));
			}
		}
		
	}

	@Override
	public String getPeriod() {
		return period;
	}

	@Override
	public Long getPeriodEnd() {
		return periodEnd;
	}

	@Override
	public Long getPeriodStart() {
		return periodStart;
	}

	@Override
	public Double getTotalCalories() {
		return totalCalories;
	}

	@Override
	public Double getTotalCost() {
		return totalCost;
	}

	@Override
	public Double getTotalDistance() {
		return totalDistance;
	}

	@Override
	public Long getTotalTime() {
		return totalTime;
	}

	@Override
	public Long getTotalcount() {
		return totalCount;
	}
	
}
