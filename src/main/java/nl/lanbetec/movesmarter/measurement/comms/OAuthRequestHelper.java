/*
 * Builds, signs and sends HTTP requests through the OAuth 1 service held by the OAuthManager
 * store, adding client and app id headers plus default language and JSON content headers. Every
 * verb method funnels into execute, which checks a stored back-off window, then signs with the
 * user's access token or, for unauthenticated calls, with an empty token. A 2xx reply hands the
 * open stream to the caller, who must close it; any other status closes it and throws
 * HTTPResponseCodeException. Back-off state lives in three store preferences (401 counter, period,
 * until-time), and any non-401 reply clears them when a counter is stored.
 */
package nl.lanbetec.movesmarter.measurement.comms;

import com.github.scribejava.core.model.OAuth1AccessToken;
import com.github.scribejava.core.model.OAuthRequest;
import com.github.scribejava.core.model.Response;
import com.github.scribejava.core.model.Verb;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;

import nl.lanbetec.OAuthManager;
import nl.lanbetec.AppUtils;
import nl.lanbetec.DebugLog;

public class OAuthRequestHelper implements OAuthRequestHelperInterface {

    /**
     * Supplies the OAuth service, access token, authorization state and the preferences that hold
     * back-off state.
     */
    private final OAuthManager store;

    private final String clientId;

    private final String appId;

    /**
     * Besides storing its inputs, removes the "debug" system property, which affects every reader
     * of that property in the JVM.
     */
    OAuthRequestHelper(final OAuthManager store, final String clientId, final String appId) {
        this.store = store;
        this.clientId = clientId;
        this.appId = appId;

        if (System.getProperty("debug") != null) {
            System.clearProperty("debug");
        }
    }

    /**
     * A null body sends no payload; unauthenticated takes the consumer path in execute, which
     * skips the back-off window and the user-authorization check.
     */
    private InputStream postBody(final String url, final String body, final boolean unauthenticated)
            throws IOException, HTTPResponseCodeException, NoOAuthException {
        final byte[] bytes = body == null ? null : body.getBytes("UTF-8");
        return execute("POST", url, true, bytes, unauthenticated, null);
    }

    /**
     * Reads the whole 2xx response into a string; any other status arrives as an exception from
     * execute.
     */
    String getText(final String url) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return AppUtils.readStream(get(url));
    }

    @Override
    public InputStream delete(final String url) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return execute("DELETE", url, false, null, false, null);
    }

    @Override
    public InputStream get(final String url, final Map headers) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return execute("GET", url, false, null, false, headers);
    }

    @Override
    public InputStream post(final String url, final String body) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return postBody(url, body, false);
    }

    @Override
    public InputStream put(final String url, final String body) throws IOException, HTTPResponseCodeException, NoOAuthException {
        final byte[] bytes = body == null ? null : body.getBytes("UTF-8");
        return execute("PUT", url, true, bytes, false, null);
    }

    String postText(final String url, final String body, final boolean unauthenticated)
            throws IOException, HTTPResponseCodeException, NoOAuthException {
        return AppUtils.readStream(postBody(url, body, unauthenticated));
    }

    @Override
    public InputStream get(final String url) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return execute("GET", url, false, null, false, null);
    }

    @Override
    public InputStream post(final String url, final byte[] payload, final Map headers) throws IOException, HTTPResponseCodeException, NoOAuthException {
        return execute("POST", url, true, payload, false, headers);
    }

    /**
     * Relies on the map's own key matching, so with a plain HashMap a differently cased header
     * name is not found and the default gets added too.
     */
    private static boolean hasHeader(final Map headers, final String headerName) {
        return headers != null && headers.containsKey(headerName);
    }

    @SuppressWarnings("unchecked")
    private InputStream execute(final String method, final String url, boolean acceptResponse, final byte[] payload,
                                 final boolean consumer, final Map headers)
            throws IOException, HTTPResponseCodeException,
            NoOAuthException {
        // Verb.valueOf needs the exact enum name, so method must be upper case such as "GET".
        final OAuthRequest request = new OAuthRequest(Verb.valueOf(method), url);
        if (headers != null) {
            request.getHeaders().putAll(headers);
        }
        if (!hasHeader(headers, "Accept-Language")) {
            // Falls back to the JVM locale's language code, e.g. "nl" for a Dutch default locale.
            request.addHeader("Accept-Language", Locale.getDefault().getLanguage());
        }
        request.addHeader("movesmarter_clientid", clientId);
        request.addHeader("movesmarter_appid", appId);

        // The JSON content type and the Charset header are added together, only when the caller
        // gave no Content-Type.
        if (!hasHeader(headers, "Content-Type")) {
            request.addHeader("Content-Type", "application/json; charset=UTF-8");
            request.addHeader("Charset", "UTF-8");
        }

        if (payload != null) {
            request.setPayload(payload);
        }
        // Counter and period are read before sending so applyBackOff can build on the values from
        // before a possible clear.
        final String counter = store.getPreference("CommsManager_BackOffCount");
        final String lastTime = store.getPreference("CommsManager_BackOffTime");
        final String lastPeriod;
        // Consumer requests ignore the back-off window entirely.
        if (!consumer && lastTime != null) {
            lastPeriod = store.getPreference("CommsManager_BackOffPeriod");
            try {
                long backOff = Long.parseLong(lastTime);
                // A missing period makes parseLong throw NumberFormatException, which the catch
                // swallows, so the request goes ahead.
                long maxBackOff = Long.parseLong(lastPeriod);
                final long now = System.currentTimeMillis();
                // Blocks only while the until-time is in the future and no further ahead than the
                // stored period; with period 60000, an until-time of now+45000 blocks, but one
                // beyond now+60000, as after the clock moved back, is ignored.
                if (backOff > now && backOff <= now + maxBackOff) {
                    DebugLog.info("CommsManager", "Not doing request, back-off until " + lastTime + " (period = " + lastPeriod + ")");
                    // A blocked call fails as a synthetic 401 without contacting the server and
                    // leaves the stored back-off unchanged.
                    throw new HTTPResponseCodeException(401, "Server told us to back-off");
                }
            } catch (NumberFormatException nfe) {
                // invalid stored back-off values are ignored
            }
        } else {
            // Without a stored until-time the period counts as unknown, so the third 401 starts
            // from 30000 doubled to 60000 ms.
            lastPeriod = null;
        }

        if (!consumer && !store.isAuthorized()) {
            DebugLog.error("CommsManager", "Cannot invoke HTTP " + method + " (signed via OAuth) on " + url + " - no OAuth credentials on file");
            throw new NoOAuthException();
        }
        // Checked for consumer calls as well, since both signing paths need the service.
        if (store.getService() == null) {
            DebugLog.error("CommsManager", "Cannot invoke HTTP " + method + ", no OAuth Consumer Credentials set");
            throw new NoOAuthException();
        }
        if (consumer) {
            // An empty token and secret mean only the consumer credentials shape the signature.
            store.getService().signRequest(new OAuth1AccessToken("", ""), request);
        } else {
            store.getService().signRequest(store.getAccessToken(), request);
        }

        try {
            final Response response;
            final InputStream input;
            final int res;
            try {
                // Any failure while sending, including runtime exceptions, becomes an IOException.
                response = store.getService().execute(request);
                input = response.getStream();
                res = response.getCode();
                // Any received response other than a 401 clears the stored back-off. A 401 keeps it,
                // and below raises it from the counter and period read before this call.
                if (counter != null && res != 401) {
                    clearBackOff();
                }
            } catch (final Throwable t) {
                throw new IOException(t);
            }
            if (res >= 200 && res < 300) {
                DebugLog.info("CommsManager", "Response status from server: " + res + " - " + response.getMessage());
                return input;                                         // Return so we don't close the stream!
            }
            // Consumer calls never raise the back-off, though a non-401 consumer reply still
            // cleared it above.
            if (!consumer) {
                applyBackOff(counter, lastPeriod, res);
            }
            DebugLog.info("CommsManager", "Response status from server: " + res + " - " + response.getMessage());
            DebugLog.info("CommsManager", "Response message from server: " + response.getBody());
            // The body becomes the exception's reason phrase.
            final String msg = response.getBody();
            if (input != null) {
                try {
                    input.close();
                } catch (final IOException e) {
                    // ignored, an exception is thrown below
                }

            }
            throw new HTTPResponseCodeException(res, msg);
        } catch (final IOException e) {
            // Every IOException is wrapped once more; HTTPResponseCodeException is not an
            // IOException and passes through unwrapped.
            throw new IOException(e);
        }
    }

    /**
     * Only a 401 changes state: the first two raise the counter to 2, and each later one doubles
     * the period and sets the until-time, e.g. 60000, then 120000 ms, up to the cap.
     */
    private void applyBackOff(final String lastCount, final String lastPeriodS, final int res) {
        if (res == 401) {
            int resultCount = 0;
            if (lastCount != null) {
                resultCount = Integer.parseInt(lastCount);
            }
            if (resultCount < 2) {
                ++resultCount;
                store.savePreference("CommsManager_BackOffCount", Integer.toString(resultCount));
            } else {
                long curPeriod = 0;
                if (lastPeriodS != null) {
                    try {
                        curPeriod = Long.parseLong(lastPeriodS);
                    } catch (NumberFormatException nfe) {
                        // A corrupt stored period falls back to 30000 ms, the same as a missing
                        // one.
                        curPeriod = 30000;
                    }
                } else {
                    curPeriod = 30000;
                }
                long newPeriod = curPeriod * 2; // Double the previous period (30 seconds if unknown), capped at 12 hours.
                if (newPeriod > 12 * 60 * 60 * 1000) {
                    newPeriod = 12 * 60 * 60 * 1000;
                }
                store.savePreference("CommsManager_BackOffPeriod", Long.toString(newPeriod));
                // The until-time is absolute epoch milliseconds, e.g. period 60000 at time T gives
                // T+60000, which execute compares against now.
                store.savePreference("CommsManager_BackOffTime", Long.toString(newPeriod + System.currentTimeMillis()));
            }
        }
    }

    /**
     * Writes null to all three back-off preferences; execute then treats the missing until-time as
     * no back-off and applyBackOff treats the missing counter as zero.
     */
    public void clearBackOff() {
        store.savePreference("CommsManager_BackOffTime", null);
        store.savePreference("CommsManager_BackOffPeriod", null);
        store.savePreference("CommsManager_BackOffCount", null);
    }
}
