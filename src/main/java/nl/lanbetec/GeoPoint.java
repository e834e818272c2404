/*
 * Holds one position as primitive latitude and longitude plus boxed optional fields. There are no
 * setters, so the constructor chosen decides for good which fields are filled. The four-argument
 * form leaves bearing, speed, modality, corridor, type, street, city and country null.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A location reading. Latitude and longitude are always set; every other field may be null,
 * meaning not known.
 */
public class GeoPoint extends Reading implements SLLocation {
    private Double accuracy;
    private Double altitude;
    private Double bearing;
    private String city;
    private String country;
    /**
     * Primitive, so a point always has a position, and 0.0 here is a real coordinate, not a
     * missing value.
     */
    private double latitude;
    private double longitude;
    private String corridor;
    private Integer modality;
    private Double speed;
    private String street;
    private String type;

    public GeoPoint(double latitude, double longitude, Double accuracy, Double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
    }

    /**
     * getCorridor and getModality are final, unlike the other getters, so a subclass can override
     * every getter except these two.
     */
    public final String getCorridor() {
        return this.corridor;
    }

    public final Integer getModality() {
        return this.modality;
    }

    public Double getAccuracy() {
        return this.accuracy;
    }

    public Double getAltitude() {
        return this.altitude;
    }

    public Double getBearing() {
        return this.bearing;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public Double getSpeed() {
        return this.speed;
    }

    public String getStreet() {
        return this.street;
    }

    public String getType() {
        return this.type;
    }

    /**
     * Altitude defaults to 0.0 rather than null, so this point reports a known altitude of zero.
     */
    public GeoPoint(double latitude, double longitude, Double accuracy) {
        // Chains to the four-argument constructor, so bearing, speed and the other optional fields
        // stay null.
        this(latitude, longitude, accuracy, Double.valueOf(0.0d));
    }

    /**
     * Street, city and country stay null with this constructor.
     */
    public GeoPoint(double latitude, double longitude, Double accuracy, Double altitude, Double bearing, Double speed, Integer modality, String corridor, String type) {
        // Assigns every field itself instead of chaining, so a field added later must be set here
        // as well as in the four-argument constructor.
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.altitude = altitude;
        this.bearing = bearing;
        this.speed = speed;
        this.modality = modality;
        this.corridor = corridor;
        this.type = type;
    }

    /**
     * Latitude and longitude are required (JSONException otherwise). Accuracy, altitude, street,
     * city and country are optional and stay null when absent. Bearing, speed, modality, corridor
     * and type are never read from JSON.
     */
    public GeoPoint(JSONObject json) throws JSONException {
        this.latitude = json.getDouble("latitude");
        this.longitude = json.getDouble("longitude");
        // Each has() check makes an absent key leave the field null instead of throwing, unlike
        // the two getDouble calls above.
        if (json.has("accuracy")) {
            this.accuracy = Double.valueOf(json.getDouble("accuracy"));
        }
        if (json.has("altitude")) {
            this.altitude = Double.valueOf(json.getDouble("altitude"));
        }
        if (json.has("street")) {
            this.street = json.getString("street");
        }
        if (json.has("city")) {
            this.city = json.getString("city");
        }
        if (json.has("country")) {
            this.country = json.getString("country");
        }
    }
}
