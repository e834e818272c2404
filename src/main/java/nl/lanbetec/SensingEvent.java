package nl.lanbetec;

/**
 * Event with no setters, so changing any field, including deleted or synced, means building a new
 * instance. Values are stored exactly as passed.
 */
public class SensingEvent extends SerializableBase {
    private boolean deleted;
    private long id;
    private String note;
    private String tag;
    private long timestamp;
    private long timezone;
    private String title;
    private boolean synced;

    public SensingEvent(long id, long timestamp, long timezone, boolean deleted, boolean synced, String title, String note, String tag) {
        this.id = id;
        this.timestamp = timestamp;
        this.timezone = timezone;
        this.deleted = deleted;
        this.synced = synced;
        this.title = title;
        this.note = note;
        this.tag = tag;
    }

    public String getTitle() {
        return this.title;
    }

    public long getId() {
        return this.id;
    }

    public String getNote() {
        return this.note;
    }

    public String getTag() {
        return this.tag;
    }

    public boolean isSynced() {
        return this.synced;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public long getTimezone() {
        return this.timezone;
    }
}
