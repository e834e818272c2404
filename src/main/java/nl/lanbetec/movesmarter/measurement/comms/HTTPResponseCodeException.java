/*
 * Checked exception carrying an HTTP status code and the response body; the message joins both,
 * and only this package can construct it.
 */
package nl.lanbetec.movesmarter.measurement.comms;

public class HTTPResponseCodeException extends Exception {

    private int responseCode;
    private String reasonPhrase;

    HTTPResponseCodeException(int code, String body) {
        super("Response code: " + code + ", " + body);
        this.responseCode = code;
        this.reasonPhrase = body;

    }

    public final String getReasonPhrase() {
        return reasonPhrase;
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
