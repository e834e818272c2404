/*
 * Holds one award given to a user (an incentive, a reason, an amount with its unit type, a point
 * type, a medal or badge, and the trips it relates to), either passed in whole or parsed from a
 * JSON object. The JSON constructor builds nested Incentive, ClientMeasurement, UserRef,
 * PointType, Medal and Badge objects from sub-objects and leaves each reference null when its key
 * is missing. The getters hand back the stored values.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLAward;
import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLIncentive;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Award
  implements SLAward
{
  private Long id;
  private Long timestamp;
  private SLIncentive incentive;
  private String reason;
  /**
   * The JSON constructor appends parsed trips to a list. The full constructor replaces this list
   * with the caller's list, so the award and the caller then share one list.
   */
  private List trips = new ArrayList();
  private UserRef user;
  private Double units;
  private UnitType unitType;
  private SLPointType pointType;
  private SLBadge badge;
  private SLMedal medal;
  
  public Award(Long id, Long timestamp, SLIncentive incentive, String reason, List trips, UserRef user, Double units, UnitType unitType, SLPointType pointType, SLBadge badge, SLMedal medal)
  {
    this.id = id;
    this.timestamp = timestamp;
    this.incentive = incentive;
    this.reason = reason;
    this.trips = trips;
    this.user = user;
    this.units = units;
    this.unitType = unitType;
    this.pointType = pointType;
    this.badge = badge;
    this.medal = medal;
  }
  
  public UserRef getUser(){
      return this.user;
  }

  @Override
  public SLBadge getBadge()
  {
    return this.badge;
  }
  
  @Override
  public Long getId()
  {
    return this.id;
  }

  @Override
  public SLIncentive getIncentive()
  {
    return this.incentive;
  }

  @Override
  public SLMedal getMedal()
  {
    return this.medal;
  }
  
  @Override
  public SLPointType getPointType()
  {
    return this.pointType;
  }

  @Override
  public String getReason()
  {
    return this.reason;
  }

  @Override
  public Long getTimestamp()
  {
    return this.timestamp;
  }

  @Override
  public List getTrips()
  {
    return this.trips;
  }
  
  @Override
  public UnitType getUnitType()
  {
    return this.unitType;
  }
  
  @Override
  public Double getUnits()
  {
    return this.units;
  }

  /**
   * Only "unitType" and "units" are required: getInt and getDouble throw JSONException when they
   * are missing or not numeric. The other top-level keys are optional.
   */
  public Award(JSONObject aJson)
    throws JSONException
  {
    this.trips = new ArrayList();
    this.id = aJson.optLong("id");
    // Multiplying by 1000 turns a seconds value into milliseconds, so 1500000000 becomes
    // 1500000000000. A missing key gives 0.
    this.timestamp = (aJson.optLong("timestamp", 0) * 1000);
    JSONObject aIncentive = aJson.optJSONObject("incentive");
    if (aIncentive != null) {
      this.incentive = new Incentive(aIncentive);
    }
    this.reason = aJson.optString("reason");
    
    JSONArray jTrips = aJson.optJSONArray("trips");
    if (jTrips != null) {
      // Each array element must be an object; getJSONObject throws otherwise, which aborts the
      // whole award.
      for (int i = 0; i < jTrips.length(); i++) {
        this.trips.add(new ClientMeasurement(jTrips.getJSONObject(i)));
      }
    }
    JSONObject jsonUser = aJson.optJSONObject("user");
    if (jsonUser != null) {
        this.user= new UserRef(jsonUser);
    }
    
    this.unitType = UnitType.fromInt(aJson.getInt("unitType"));
    this.units = aJson.getDouble("units");
    
    JSONObject jsonPointType = aJson.optJSONObject("pointType");
    if (jsonPointType != null) {
      this.pointType = new PointType(jsonPointType);
    }
    JSONObject jsonMedal = aJson.optJSONObject("medal");
    if (jsonMedal != null) {
      this.medal = new Medal(jsonMedal);
    }
    JSONObject jsonBadge = aJson.optJSONObject("badge");
    if (jsonBadge != null) {
      this.badge = new Badge(jsonBadge);
    }
  }
}
