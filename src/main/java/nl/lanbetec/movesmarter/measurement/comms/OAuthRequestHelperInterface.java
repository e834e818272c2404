/*
 * Signed HTTP verbs that each return the response body as a stream. Every method declares three
 * checked failures: IOException, the HTTP status error and NoOAuthException. Callers in this code
 * only go through the SensingLib library's helper.
 */
package nl.lanbetec.movesmarter.measurement.comms;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * OAuth-signed HTTP requests, used by the library and handed to the app for its own endpoints.
 * Each call returns the response body of a 2xx answer; any other status throws
 * HTTPResponseCodeException.
 */
public interface OAuthRequestHelperInterface {

    InputStream delete(String url) throws IOException, HTTPResponseCodeException, NoOAuthException;

    InputStream get(String url) throws IOException, HTTPResponseCodeException, NoOAuthException;

    /**
     * headers is a raw Map, so neither key nor value types are checked at compile time.
     */
    InputStream get(String url, Map headers) throws IOException, HTTPResponseCodeException, NoOAuthException;

    InputStream post(String url, String body) throws IOException, HTTPResponseCodeException, NoOAuthException;

    /**
     * Sends raw bytes with headers; SLOAuthImageRequest uses it for PNG uploads with a
     * Content-Type header.
     */
    InputStream post(String url, byte[] payload, Map headers) throws IOException, HTTPResponseCodeException, NoOAuthException;

    InputStream put(String url, String body) throws IOException, HTTPResponseCodeException, NoOAuthException;
}
