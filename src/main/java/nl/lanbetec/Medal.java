/*
 * Medal implementing SLMedal, built from explicit values or from a JSON object; getDesc and
 * getDescription return the same text.
 */
package nl.lanbetec;

import nl.lanbetec.movesmarter.measurement.domain.SLMedal;

import org.json.JSONException;
import org.json.JSONObject;

public class Medal extends SerializableBase implements SLMedal {

    private long code;
    private long id;
    private String name;
    private String description;
    private String imageUrl;

    public Medal(long code, long id, String name, String description, String imageUrl) {
        super();
        this.code = code;
        this.id = id;
        this.name = name;
        this.description = description;
        this.imageUrl = imageUrl;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getDesc() {
        return description;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public String getImageURL() {
        return imageUrl;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * id is required and its absence throws JSONException. A missing name becomes the empty
     * string, a missing description or imageURL becomes null, and code keeps its default of 0.
     */
    public Medal(JSONObject source) throws JSONException {

        this.id = source.getLong("id");
        this.name = source.optString("name");
        this.description = source.optString("description", null);
        this.imageUrl = source.optString("imageURL", null);
    }
}
