/*
 * A measurement whose reading is a MobilityProfile. The JSON constructor parses the base fields
 * first and then requires a "reading" object, throwing JSONException without one.
 */
package nl.lanbetec;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadingMeasurement extends AbstractMeasurement {
    public ReadingMeasurement(long id, Long validity, long timestamp, long timezone, MobilityProfile reading) {
        super(id, validity, timestamp, timezone, reading);
    }

    public ReadingMeasurement(JSONObject aJson) throws JSONException {
        super(aJson);
        setReading(new MobilityProfile(aJson.getJSONObject("reading")));
    }
}
