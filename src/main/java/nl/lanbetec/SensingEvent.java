/*
 * Carries one event: an id, a timestamp with its timezone offset, sensing and manual flags, a
 * measurement type, and a state name with its value. All of these are set once in the constructor
 * and only read afterwards.
 */
package nl.lanbetec;

/**
 * Event with no setters, so changing any field, including sensing or manual, means building a new
 * instance. Values are stored exactly as passed.
 */
public class SensingEvent extends SerializableBase {
    private boolean sensing;
    private long id;
    private String stateName;
    private String stateValue;
    private long timestamp;
    private long timezone;
    private String measurementType;
    private boolean manual;

    /**
     * The arguments run id, timestamp, timezone, sensing, manual, then measurementType, stateName
     * and stateValue. Because the three longs, the two booleans and the three strings each share a
     * type, swapped arguments compile without error.
     */
    public SensingEvent(long id, long timestamp, long timezone, boolean sensing, boolean manual, String measurementType, String stateName, String stateValue) {
        this.id = id;
        this.timestamp = timestamp;
        this.timezone = timezone;
        this.sensing = sensing;
        this.manual = manual;
        this.measurementType = measurementType;
        this.stateName = stateName;
        this.stateValue = stateValue;
    }

    public String getMeasurementType() {
        return this.measurementType;
    }

    public long getId() {
        return this.id;
    }

    public String getStateName() {
        return this.stateName;
    }

    public String getStateValue() {
        return this.stateValue;
    }

    public boolean isManual() {
        return this.manual;
    }

    public boolean isSensing() {
        return this.sensing;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getTimezone() {
        return this.timezone;
    }
}
