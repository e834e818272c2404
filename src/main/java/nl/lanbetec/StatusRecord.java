package nl.lanbetec;

/**
 * A record to indicate which setting was valid for which time period
 */
public class StatusRecord extends SerializableBase {
    private Long startTime;
    private String label;
    private Long endTime;
    private String code;

    /**
     * Leaves every field null until the setters are called.
     */
    public StatusRecord() {
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    /**
     * Descriptive status name
     */
    public String getLabel() {
        return label;
    }

    /**
     * @return The endTime for this status
     */
    public Long getEndTime() {
        return endTime;
    }

    /**
     * @return The startTime for this status
     */
    public Long getStartTime() {
        return startTime;
    }

    /**
     * Any argument may be null, and nothing here checks that endTime follows startTime.
     */
    public StatusRecord(Long startTime, String label, Long endTime, String code) {
        super();
        this.startTime = startTime;
        this.label = label;
        this.endTime = endTime;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
