/*
 * Summary of a user's travel: observation, travel and lost time, distance, cost, emissions,
 * per-modality statistics and regular trip patterns. The JSON constructor reads the times and
 * distance directly and builds ModalityStatistic and RegularTrip objects from nested arrays. It
 * then derives total cost, lost time and emissions by summing over the statistics, so those three
 * are not read from the JSON. The value constructor leaves the lists null; modality statistics and
 * emissions can be set afterwards, commuter patterns cannot.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.SLEmission;
import nl.lanbetec.movesmarter.measurement.domain.SLMobilityProfile;
import nl.lanbetec.movesmarter.measurement.domain.SLModalityStatistic;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MobilityProfile extends DomainObject implements SLMobilityProfile {

    private List commuterPatterns;
    private List totalEmission;
    private long totalObservationTime;
    private double totalTravelDistance;
    private long totalTravelTime;
    private double totalCost;
    private long totalLostTime;
    private List modalityStatistics;

    public MobilityProfile(long totalObservationTime, double totalTravelDistance, long totalTravelTime, double totalCost, long lostTime) {
        super();
        this.totalObservationTime = totalObservationTime;
        this.totalTravelDistance = totalTravelDistance;
        this.totalTravelTime = totalTravelTime;
        this.totalCost = totalCost;
        this.totalLostTime = lostTime;
    }

    public List getCommuterPatterns() {
        return commuterPatterns;
    }

    public void setTotalEmission(List emission) {
        this.totalEmission = emission;
    }

    @Override
    public List getModalityStatistics() {
        return modalityStatistics;
    }

    @Override
    public double getTotalCost() {
        return totalCost;
    }

    @Override
    public List getTotalEmission() {
        return totalEmission;
    }

    @Override
    public long getTotalLostTime() {
        return totalLostTime;
    }

    @Override
    public long getTotalObservationTime() {
        return totalObservationTime;
    }

    @Override
    public double getTotalTravelDistance() {
        return totalTravelDistance;
    }

    @Override
    public long getTotalTravelTime() {
        return totalTravelTime;
    }

    public void setModalityStatistics(List modalityStatistics) {
        this.modalityStatistics = modalityStatistics;
    }

    public MobilityProfile(JSONObject json) throws JSONException {

        // Both times are multiplied by 1000, so 3600 in the JSON becomes 3600000 here, while
        // distance is taken as is.
        totalObservationTime = json.getLong("totalObservationTime") * 1000;
        totalTravelDistance = json.getDouble("totalTravelDistance");
        totalTravelTime = json.getLong("totalTravelTime") * 1000;
        modalityStatistics = new ArrayList();
        // A missing array leaves an empty list, not null.
        JSONArray jsonArray = json.optJSONArray("modalityStatistics");

        if(jsonArray != null) {

            for(int i = 0; i < jsonArray.length(); i++) {

                ModalityStatistic stats = new ModalityStatistic(jsonArray.getJSONObject(i));
                modalityStatistics.add(stats);
            }
        }
        commuterPatterns = new ArrayList();
        // The JSON key is singular, unlike the field.
        jsonArray = json.optJSONArray("commuterPattern");

        if(jsonArray != null) {
            for(int i = 0; i < jsonArray.length(); i++) {

                RegularTrip pattern = new RegularTrip(jsonArray.getJSONObject(i));
                commuterPatterns.add(pattern);
            }
        }

        // Sum cost, lost time and emissions per type over all modalities
        Map emissions = new HashMap();
        totalCost = 0;
        totalLostTime = 0;

        for(SLModalityStatistic now : (List<SLModalityStatistic>) modalityStatistics) {

            totalCost += now.getTotalCost();
            totalLostTime = totalLostTime + now.getLostTime();
            for(SLEmission emission : (List<SLEmission>) now.getTotalEmission()) {
                // Emissions are keyed by type. The first emission of a type is copied into a new
                // Emission, so addAmount changes the copy rather than the statistic's own object;
                // two statistics reporting 10 and 5 of one type yield a single entry of 15.
                SLEmission prev = (SLEmission) emissions.get(emission.getEmissionType());
                if(prev == null) {

                    Emission e = new Emission(emission.getEmissionType(), emission.getAmount());
                    emissions.put(emission.getEmissionType(), e);
                } else ((Emission) prev).addAmount(emission.getAmount());
            }
        }

        // HashMap values have no set order, so the order of totalEmission is unspecified.
        totalEmission = new ArrayList(emissions.values());
    }
}
