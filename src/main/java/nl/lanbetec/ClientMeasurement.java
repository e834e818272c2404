/*
 * A measurement whose reading is a Trip, tagged with a client id. The trip's start and end times
 * are tied to the measurement's timestamp and validity.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientMeasurement extends AbstractMeasurement {
    private String clientId;

    public ClientMeasurement(long id, Long validity, long timezone, Trip reading, String clientId) {
        super(id, validity, reading.getStartTime(), timezone, reading);
        // The passed validity is replaced by the trip's duration, so a trip from 1000 to 61000
        // gives validity 60000.
        setValidity(reading.getEndTime() - reading.getStartTime());
        this.clientId = clientId;
    }
    public final void setClientId(String arg){
        this.clientId = arg;
    }
    @Override
    public final String getClientId() {
        return clientId;
    }

    public ClientMeasurement(long id, Long validity) {
        super(id, validity);
    }

    public ClientMeasurement(JSONObject json) throws JSONException {
        super(json);

        JSONObject jsonReading = json.optJSONObject("reading");
        if (jsonReading != null) {
            Trip reading = new Trip(jsonReading);
            setReading(reading);

            long timestamp = getTimestamp();
            long validity = getValidity();
            // The trip times are rewritten from the measurement (start = timestamp, end =
            // timestamp + validity), whatever the reading JSON held.
            reading.setStartTime(timestamp);
            reading.setEndTime(timestamp + validity);
        }
        setClientId(json.optString("clientId", null));
    }
}
