/*
 * Holds one log record with an id, timestamp, message and description. The constructor caps the
 * message at 1024 characters, so a 1500-character message keeps only its first 1024, while the
 * description is stored unchanged.
 */
package nl.lanbetec;

public class LogEntry extends Reading {

    private long id;

    private long timestamp;
    private String message;
    private String description;

    public LogEntry(long id, long timestamp, String message, String description) {
        this.id = id;
        this.timestamp = timestamp;
        if (message != null && message.length() > 1024) {
            this.message = message.substring(0, 1024);
        } else {
            this.message = message;
        }

        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getMessage() {
        return message;
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
