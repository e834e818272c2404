/*
 * Performs server-side actions from a test over plain HttpURLConnection against
 * BuildConfig.SERVER_URL. newUser posts a registration and returns the generated name; status
 * probes a path with an OAuth token header and reports the code. Any IOException, and for posts
 * any non-2xx answer, becomes an AssertionError so the calling test fails at once.
 */
package nl.lanbetec.toolbox.start;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import nl.lanbetec.toolbox.BuildConfig;

/** What others do on the app's server (the stand-in of start-services.sh) while the app runs. */
public final class Server {
    private Server() {}

    /** Another user signs up elsewhere; returns the user name (password Flow.PASSWORD, e-mail name@example.org). */
    public static String newUser() {
        // nanoTime gives repeated calls within one run different names, so a second signup does
        // not reuse a name already registered.
        String name = "other" + System.nanoTime();
        post("/portal/service/identity/userindomain/EnschedeProductie/andgroup/Smart2.0",
                "{\"userName\":\"" + name + "\",\"password\":\"" + Flow.PASSWORD + "\",\"email\":\"" + name
                        + "@example.org\",\"name\":\"" + name + "\",\"details\":{}}");
        return name;
    }

    /** The HTTP status of a GET of path by someone who holds the access token. */
    public static int status(String path, String token) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + path).openConnection();
            connection.setRequestProperty("Authorization", "OAuth oauth_token=\"" + token + "\"");
            // Returns the code as it comes, such as 200, 401 or 404, so the caller decides what it
            // means; only an IOException fails here.
            return connection.getResponseCode();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static void post(String path, String json) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.SERVER_URL + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // try-with-resources closes the body stream before the response code is read below.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Integer division keeps the status class: 201 / 100 = 2 passes, while 409 / 100 = 4
            // fails with the path and code in the message.
            if (connection.getResponseCode() / 100 != 2) throw new AssertionError(path + ": HTTP " + connection.getResponseCode());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
