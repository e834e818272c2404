/*
 * Holds three strings fixed at construction. No getter transforms them and the constructor checks
 * none, so any of them may be null.
 */
package nl.lanbetec;

/**
 * An error report kept in tbl_error and uploaded to the server: message, stack trace and source.
 */
public class DiagnosticMessage extends Reading {

    private final String message;
    private final String trace;
    private final String source;

    public DiagnosticMessage(String message, String trace, String source) {
        this.message = message;
        this.trace = trace;
        this.source = source;
    }

    public String getMessage() {
        return message;
    }

    public String getTrace() {
        return trace;
    }

    public String getSource() {
        return source;
    }
}
