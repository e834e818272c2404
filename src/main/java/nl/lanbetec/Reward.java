/*
 * Describes one reward: an amount in a UnitType, plus an optional point type, medal and badge. It
 * is built either from given values or from a JSON object, where unitType and units are required
 * and the three nested objects are parsed only when present.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.SLReward;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

import org.json.JSONException;
import org.json.JSONObject;

public class Reward extends SerializableBase implements SLReward {

	
	private UnitType unitType;
	private double units;
	private SLPointType pointType;
	private SLMedal medal;
	private SLBadge badge;

	public Reward(UnitType unitType, double units, SLPointType pointType,SLMedal medal,SLBadge badge)
	{
		this.unitType = unitType;
		this.units = units;
		this.pointType = pointType;
		this.medal = medal;
		this.badge = badge;
	}
	
	@Override
	public SLBadge getBadge() {
		return this.badge;
	}

	@Override
	public SLMedal getMedal() {
		return this.medal;
	}

	@Override
	public SLPointType getPointType() {
		return this.pointType;
	}

	@Override
	public UnitType getUnitType() {
		return unitType;
	}

	@Override
	public double getUnits() {
		return units;
	}
	
	/**
	 * unitType and units throw JSONException when missing. optJSONObject yields null for an absent
	 * or non-object key, so that part simply stays null.
	 */
	public Reward( JSONObject jso ) throws JSONException {
		
		this.unitType = UnitType.fromInt(jso.getInt("unitType"));
		this.units = jso.getDouble("units");
		
		JSONObject jpointType = jso.optJSONObject("pointType");
		if (jpointType!=null)
			this.pointType = new PointType(jpointType);
		
		JSONObject jmedal = jso.optJSONObject("medal");
		if (jmedal!=null)
			this.medal = new Medal(jmedal);
		
		JSONObject jbadge = jso.optJSONObject("badge");
		if (jbadge!=null)
			this.badge = new Badge(jbadge);
	}
	

}
