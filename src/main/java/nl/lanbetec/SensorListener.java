package nl.lanbetec;

/**
 * Listener for general sensor events. The measurement value is passed
 * as an Object; implementing classes usually adapt it to a specific type.
 *
 */
public interface SensorListener {

    /**
     * Notify a new value. Please
     * note that the value might be null, e.g. when measuring a new
     * location, it might happen that the GPS cannot pick up a location.
     *
     * <p/>Implementations should not block or perform extensive processing.
     *
     * @param timestamp    timestamp of the reading
     * @param sample  an associated sample (or null)
     */
    void onSensorUpdate(long timestamp, Object sample);

}
