/*
 * Checked exception with a no-argument constructor and a fixed message; callers must declare or
 * catch it.
 */
package nl.lanbetec.movesmarter.measurement.comms;

/**
 * Thrown when a request needs OAuth consumer (or user) credentials that are not available.
 */
public class NoOAuthException extends Exception {

    public NoOAuthException() {
        super("No OAuth credentials available");
    }
}
