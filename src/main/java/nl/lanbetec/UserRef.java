/*
 * Holds a user id read from JSON; optLong gives 0 when "id" is absent.
 */
package nl.lanbetec;

import org.json.JSONObject;

public class UserRef extends SerializableBase {
    private long id;

    public UserRef(JSONObject json){
        this.id =json.optLong("id");
    }

    public long getId(){
        return id;
    }
}
