/*
 * Trip implementing SLTrip: times, distance, speed, modality and its decision level, user role,
 * objective, places, cost, passengers, vehicle, infrastructure segments and emissions per type.
 * The value constructor takes the speed or derives it from distance and duration, and leaves
 * segments and emissions null until their setters run. The JSON constructor reads speed directly
 * and leaves start and end time at 0 until the package-level setters change them. Emissions are
 * kept as an unmodifiable view keyed by emission type.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLTrip;
import nl.lanbetec.movesmarter.measurement.domain.SLVehicle;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trip extends DomainObject implements SLTrip {

    private long startTime;
    private long endTime;
    private double distance;
    private double speed;
    private TripType type;
    private ModalityType modality;
    private DecisionLevel modalityLevel;
    private ModalityRole userRole;
    private TravelObjectiveType mainObjective;
    private List places;
    private Double totalCost;
    private int numberOfPassengers;
    private String groupId;
    private long regularTripId;
    private SLVehicle vehicle;
    private DecisionLevel vehicleLevel;
    private List segments;
    /**
     * Maps emission type to amount; null until setEmissions is called, which the JSON constructor
     * always does.
     */
    private Map totalEmission;

    public Trip(long startTime, long endTime, double distance, TripType tripType,
                ModalityType modalityType, DecisionLevel decisionLevel, ModalityRole userRole,
                TravelObjectiveType mainObjective, List places, Double totalCost,
                int numberOfPassengers, String groupId, Double speed, long regularTripId,
                SLVehicle vehicle, DecisionLevel vehicleLevel) {

        super();
        this.startTime = startTime;
        this.endTime = endTime;
        this.distance = distance;
        // Without a given speed, derive it from distance and duration in seconds
        if(speed == null) this.speed = distance / ((endTime - startTime) / 1000.0);
        else this.speed = speed;
        // A zero duration gives infinity, or NaN when distance is also zero (5 / 0 s is infinite),
        // and both are stored as 0; a supplied NaN speed is zeroed the same way.
        if(Double.isInfinite(this.speed) || Double.isNaN(this.speed)) this.speed = 0;
        this.type = tripType;
        this.modality = modalityType;
        this.modalityLevel = decisionLevel;
        this.userRole = userRole;
        this.mainObjective = mainObjective;
        this.places = places;
        this.totalCost = totalCost;
        this.numberOfPassengers = numberOfPassengers;
        this.groupId = groupId;
        this.regularTripId = regularTripId;
        this.vehicle = vehicle;
        this.vehicleLevel = vehicleLevel;
    }

    long getStartTime() {
        return startTime;
    }

    public ModalityType getRawModality() {
        return modality;
    }

    long getEndTime() {
        return endTime;
    }

    @Override
    public double getDistance() {
        return distance;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public TravelObjectiveType getMainObjective() {
        return mainObjective;
    }

    @Override
    public ModalityType getModality() {

        // Without places the modality is reported as UNKNOWN whatever was stored; getRawModality
        // returns the stored value.
        if(places == null || places.size() == 0) {
            return ModalityType.UNKNOWN;
        }
        return modality;
    }

    @Override
    public DecisionLevel getModalityLevel() {
        return modalityLevel;
    }

    @Override
    public int getNumberOfPassengers() {
        return numberOfPassengers;
    }

    @Override
    public List getPlaces() {
        return places;
    }

    @Override
    public final long getRegularTripId() {
        return regularTripId;
    }

    @Override
    public List getSegments() {
        return segments;
    }

    @Override
    public double getSpeed() {
        return speed;
    }

    @Override
    public Double getTotalCost() {
        return totalCost;
    }

    @Override
    public Map getTotalEmission() {
        return totalEmission;
    }

    @Override
    public TripType getType() {
        return type;
    }

    @Override
    public ModalityRole getUserRole() {
        return userRole;
    }

    @Override
    public SLVehicle getVehicle() {
        return vehicle;
    }

    @Override
    public DecisionLevel getVehicleLevel() {
        return vehicleLevel;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSegments(List segments) {
        this.segments = segments;
    }

    public void setEmissions(Map m) {
        // The wrapper stops callers of getTotalEmission from changing the map, but it is a view,
        // so later changes made to m through the caller's own reference still show.
        totalEmission = Collections.unmodifiableMap(m);
    }

    public Trip(JSONObject json) throws JSONException {

        // Start and end time are not read from JSON and stay 0, so speed comes only from
        // averageSpeed.
        this.speed = json.getDouble("averageSpeed");
        this.distance = json.getDouble("totalDistance");
        this.type = TripType.fromInt(json.getInt("tripType"));
        this.modality = ModalityType.fromInt(json.getInt("tripModality"));
        this.modalityLevel = DecisionLevel.fromInt(json.getInt("tripModalityLevel"));
        // Places and segments become empty lists when their arrays are missing, in which case
        // getModality reports UNKNOWN.
        this.places = new ArrayList(2);
        // groupId is null, not empty, when missing.
        this.groupId = json.optString("groupId", null);
        JSONArray jsonArray = json.optJSONArray("tripPlaces");
        if(jsonArray != null)
            for(int k = 0; k < jsonArray.length(); k++) {
                PersonalPlace place = new PersonalPlace(jsonArray.getJSONObject(k));
                places.add(place);
            }
        segments = new ArrayList();
        jsonArray = json.optJSONArray("infraSegments");
        if(jsonArray != null)
            for(int k = 0; k < jsonArray.length(); k++) {
                InfraSegment segment = new InfraSegment(jsonArray.getJSONObject(k));
                segments.add(segment);
            }
        this.userRole = ModalityRole.fromInt(json.getInt("userRole"));
        this.mainObjective = TravelObjectiveType.fromInt(json.getInt("tripMainObjective"));
        // isNull is true both for a missing key and for JSON null, so totalCost stays null and
        // regularTripId stays 0 in either case.
        if(!json.isNull("totalCost")) this.totalCost = json.optDouble("totalCost");
        if(!json.isNull("regularTripId")) this.regularTripId = json.optLong("regularTripId", 0);
        JSONObject jsonObject = json.optJSONObject("vehicle");
        if(jsonObject != null) this.vehicle = new Vehicle(jsonObject);
        // vehicleLevel likewise stays null when absent.
        if(!json.isNull("vehicleLevel")) this.vehicleLevel = DecisionLevel.fromInt(json.getInt("vehicleLevel"));
        Map emission = new HashMap();
        jsonArray = json.optJSONArray("totalEmission");

        if(jsonArray != null) {

            for(int k = 0; k < jsonArray.length(); k++) {
                Emission e = new Emission(jsonArray.getJSONObject(k));
                // Amounts are keyed by type, so a type listed twice keeps only its last amount.
                emission.put(e.getEmissionType(), e.getAmount());
            }
        }
        setEmissions(emission);
    }
}
