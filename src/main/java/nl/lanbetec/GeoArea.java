/*
 * Holds a geographic area as a type code plus a bounding box, a center point and a radius in
 * metres. It is filled either from explicit values or from a JSON object, and afterwards it is
 * only read through getters.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

public class GeoArea extends SerializableBase {
    private double centerLat;
    private double centerLng;
    private double maxLat;
    private double maxLng;
    private double minLat;
    private double minLng;
    private double radiusMetres;
    private int type;

    /**
     * The arguments run type, min lat and lng, max lat and lng, center lat and lng, then radius,
     * which is not the order the fields are declared in; several adjacent doubles can be swapped
     * without a compile error.
     */
    public GeoArea(int type, double minLat, double minLng, double maxLat, double maxLng, double centerLat, double centerLng, double radiusMetres) {
        this.type = type;
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
        this.centerLat = centerLat;
        this.centerLng = centerLng;
        this.radiusMetres = radiusMetres;
    }

    public double getCenterLat() {
        return this.centerLat;
    }

    public double getCenterLng() {
        return this.centerLng;
    }

    public double getMaxLat() {
        return this.maxLat;
    }

    public double getMaxLng() {
        return this.maxLng;
    }

    public double getMinLat() {
        return this.minLat;
    }

    public double getMinLng() {
        return this.minLng;
    }

    public double getRadius() {
        return this.radiusMetres;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Only type is required, and getInt throws JSONException when it is absent. Every other key is
     * read only if present, so a missing one leaves its field at 0.0; for example, JSON holding
     * just type and radiusMetres gives a box and center of all zeros.
     */
    public GeoArea(JSONObject json) throws JSONException {
        this.type = json.getInt("type");
        if (json.has("minLat")) {
            this.minLat = json.getDouble("minLat");
        }
        if (json.has("maxLat")) {
            this.maxLat = json.getDouble("maxLat");
        }
        if (json.has("minLng")) {
            this.minLng = json.getDouble("minLng");
        }
        if (json.has("maxLng")) {
            this.maxLng = json.getDouble("maxLng");
        }
        if (json.has("centerLat")) {
            this.centerLat = json.getDouble("centerLat");
        }
        if (json.has("centerLng")) {
            this.centerLng = json.getDouble("centerLng");
        }
        if (json.has("radiusMetres")) {
            this.radiusMetres = json.getDouble("radiusMetres");
        }
    }
}
