/*
 * Holds travel statistics for one modality type: time, distance, average speed, cost, lost time,
 * emissions, a rush-hour flag and a weather condition string. parseWeather splits that string into
 * group, detail and intensity. Values come either from constructor arguments or from a JSON
 * object, where time values are converted to milliseconds.
 */
package nl.lanbetec;

import java.util.ArrayList;
import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLModalityStatistic;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModalityStatistic
        extends SerializableBase
        implements SLModalityStatistic {
    private String weatherGroup;
    private String weatherDetail;
    private String weatherIntensity;
    private double averageSpeed;
    private double totalCost;
    private double totalDistance;
    /**
     * The JSON constructor appends parsed Emission objects to this list. The full constructor
     * replaces it with the caller's list.
     */
    private List totalEmission = new ArrayList();
    private boolean inRushHour;
    private long lostTime;
    private ModalityType modalityType;
    private String weatherCondition;
    private long totalTime;

    public ModalityStatistic(ModalityType modalityType, String weatherCondition, boolean inRushHour, long totalTime, double totalDistance, double averageSpeed, double totalCost, long lostTime, List totalEmission)
    {
        this.modalityType = modalityType;
        this.weatherCondition = weatherCondition;
        parseWeather(weatherCondition);
        this.inRushHour = inRushHour;
        this.totalTime = totalTime;
        this.totalDistance = totalDistance;
        this.averageSpeed = averageSpeed;
        this.totalCost = totalCost;
        this.lostTime = lostTime;
        this.totalEmission = totalEmission;
    }
    /**
     * Splits on a literal '|' (escaped because split takes a regex) and sets the three weather
     * fields only when there are exactly three parts. "a|b|c" sets all three, while "a|b" or
     * "a|b|" leaves them unchanged, since split drops trailing empty strings.
     */
    public void parseWeather(String weatherCondition){
        if(weatherCondition!=null && weatherCondition.length()>0){
            String[] items = weatherCondition.split("\\|");
            if(items.length==3){
                this.weatherGroup=items[0];
                this.weatherDetail=items[1];
                this.weatherIntensity=items[2];
            }
        }
    }
    @Override
    public double getAverageSpeed() {
        return this.averageSpeed;
    }
    @Override
    public long getLostTime() {
        return this.lostTime;
    }
    @Override
    public ModalityType getModalityType() {
        return this.modalityType;
    }
    @Override
    public double getTotalCost() {
        return this.totalCost;
    }
    @Override
    public double getTotalDistance() {
        return this.totalDistance;
    }
    @Override
    public List getTotalEmission() {
        return totalEmission;
    }
    @Override
    public long getTotalTime() {
        return this.totalTime;
    }
    @Override
    public String getWeatherCondition() {
        return this.weatherCondition;
    }
    @Override
    public boolean isInRushHour() {
        return this.inRushHour;
    }

    /**
     * modalityType, weatherCondition, inRushHour, totalTime, totalDistance and averageSpeed are
     * required and throw JSONException when missing. totalCost, totalLostTime and totalEmission
     * are optional.
     */
    public ModalityStatistic(JSONObject aJson) throws JSONException {

        this.modalityType =ModalityType.fromInt(aJson.getInt("modalityType"));
        this.weatherCondition =aJson.getString("weatherCondition");
        parseWeather(weatherCondition);

        this.inRushHour = aJson.getBoolean("inRushHour");

        // seconds to milliseconds
        this.totalTime = aJson.getLong("totalTime")*1000;
        this.totalDistance = aJson.getDouble("totalDistance");
        this.averageSpeed = aJson.getDouble("averageSpeed");

        // totalCost defaults to 0. Lost time comes from the key "totalLostTime" and is also 0 when
        // that key is absent.
        this.totalCost = aJson.optDouble("totalCost", 0);
        // seconds to milliseconds
        this.lostTime = aJson.optLong("totalLostTime", 0)*1000;

        JSONArray totalEmission = aJson.optJSONArray("totalEmission");
        if (totalEmission != null) {
            // Each element must be an object; a non-object throws and aborts the whole statistic.
            for (int i = 0; i < totalEmission.length(); i++){
                this.totalEmission.add( new Emission(totalEmission.getJSONObject(i)));
            }
        }
    }
}
