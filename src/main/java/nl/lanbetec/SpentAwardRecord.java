/*
 * Record of a spent award: who spent it, how many units of what kind, and the point type, medal or
 * badge involved. It is built from explicit values or from JSON. In the JSON case the nested user,
 * point type, medal and badge objects are each optional and left null when absent.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLBadge;
import nl.lanbetec.movesmarter.measurement.domain.SLMedal;
import nl.lanbetec.movesmarter.measurement.domain.SLPointType;
import nl.lanbetec.movesmarter.measurement.domain.SLSpentAward;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

import org.json.JSONException;
import org.json.JSONObject;

public class SpentAwardRecord implements SLSpentAward {

    private Long id;
    private Long timestamp;
    private String description;
    private String externalReference;
    private UserRef user;
    private Double units;
    private UnitType unitType;
    private SLPointType pointType;
    private SLBadge badge;
    private SLMedal medal;

    public SpentAwardRecord(Long id, Long timestamp, String description, String externalReference, UserRef user, Double units, UnitType unitType, SLPointType pointType, SLBadge badge, SLMedal medal) {

        this.id = id;
        this.timestamp = timestamp;
        this.description = description;
        this.externalReference = externalReference;
        this.user = user;
        this.units = units;
        this.unitType = unitType;
        this.pointType = pointType;
        this.badge = badge;
        this.medal = medal;
    }

    public UserRef getUser() {
        return user;
    }

    @Override
    public SLBadge getBadge() {
        return badge;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getExternalReference() {
        return externalReference;
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public SLMedal getMedal() {
        return medal;
    }

    @Override
    public SLPointType getPointType() {
        return pointType;
    }

    @Override
    public Long getTimestamp() {
        return timestamp;
    }

    @Override
    public UnitType getUnitType() {
        return unitType;
    }

    @Override
    public Double getUnits() {
        return units;
    }

    public SpentAwardRecord(JSONObject json) throws JSONException {

        super();
        // A missing id becomes 0, not null, though the field is a Long.
        this.id = json.optLong("id");
        // Multiplied by 1000, so 1500 becomes 1500000; a missing timestamp gives 0.
        this.timestamp = json.optLong("timestamp", 0) * 1000;
        // optString yields the empty string, not null, for a missing description or
        // externalReference.
        this.description = json.optString("description");
        this.externalReference = json.optString("externalReference");
        JSONObject userObject = json.optJSONObject("user");
        if(userObject != null) user = new UserRef(userObject);
        // unitType and units are required; if either is missing, JSONException aborts
        // construction.
        this.unitType = UnitType.fromInt(json.getInt("unitType"));
        this.units = json.getDouble("units");
        JSONObject pointTypeObject = json.optJSONObject("pointType");
        if(pointTypeObject != null) pointType = new PointType(pointTypeObject);
        JSONObject medalObject = json.optJSONObject("medal");
        if(medalObject != null) medal = new Medal(medalObject);
        JSONObject badgeObject = json.optJSONObject("badge");
        if(badgeObject != null) badge = new Badge(badgeObject);
    }
}
