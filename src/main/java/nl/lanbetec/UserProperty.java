/*
 * Mutable key/value holder with an upload flag. The key is fixed at construction, while the value
 * and the flag can change. SensingModule builds these with upload set, and reads getKey and
 * getValue to turn stored properties into plain string maps for listeners.
 */
package nl.lanbetec;

/**
 * A user property (key and value) as kept in the userproperties table; upload marks a local value
 * still to be sent to the server. It is also the configuration setting that
 * AppUtils.applyPreferences copies into preferences.
 */
public class UserProperty {

    private final String key;
    private String value;
    private boolean upload;

    public UserProperty(String key, String value, boolean upload) {
        this.key = key;
        this.value = value;
        this.upload = upload;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setChanged(boolean changed) {
        this.upload = changed;
    }
}
