/*
 * Turns a dot-separated token into MQTT connection options. The second segment is decoded from
 * URL-safe Base64 into a JSON object. Its claims array yields the allowed streams, and its
 * top-level fields give the client id, endpoint, test flag, port and expiry. Claims whose stream
 * cannot be turned into a message stream are logged and skipped, and three type/direction pairs
 * are left out on purpose.
 */
package com.obvitor.tt2sdk.engine;

import android.util.Base64;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.mqtt.connection.ConnectionOptions;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.internal.mqtt.stream.StreamDirection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

@Singleton
public class ClaimsParser {

    /**
     * String.split takes a regular expression, so the dot must be escaped; a bare "." would match
     * every character and leave no segments.
     */
    private static final String dotPattern = "\\.";

    @Inject
    public ClaimsParser() {

    }

    /**
     * SneakyThrows lets JSONException and the charset exception escape without being declared. A
     * missing required key such as claims, client-id, endpoint or exp aborts the whole parse
     * instead of producing partial options.
     */
    @SneakyThrows
    public ConnectionOptions parseClaims(final String token,
                                         final AppLogger logger) {

        final List<MessageStream> topics = new ArrayList<>();

        // Index 1 is the text between the first and second dots, e.g. "h.p.s" gives "p". A token
        // without any dot throws ArrayIndexOutOfBoundsException here.
        final String data = token.split(dotPattern)[1];
        final String json = decodeBase64(data);
        final JSONObject jsonObject = new JSONObject(json);
        final JSONArray claims = jsonObject.getJSONArray("claims");
        for (int i = 0; i < claims.length(); ++i) {
            final JSONObject claim = claims.getJSONObject(i);
            logger.debug("Token claims:" + claim);

            final String action = claim.getString("action");
            final JSONObject resource = claim.getJSONObject("resource");
            final String stream = resource.getString("stream");
            final String prefix = resource.getString("prefix");
            try {
                // Only use supported topics
                StreamDirection direction;
                // Only the exact string "publish" gives PUB; every other action, including unknown
                // ones, is treated as SUB.
                if (action.equals("publish")) {
                    direction = StreamDirection.PUB;
                } else {
                    direction = StreamDirection.SUB;
                }

                // An IllegalArgumentException from this lookup or from MessageStream.create is
                // caught below, so only that claim is dropped and the loop goes on with the next
                // one.
                MessageType messageType = MessageType.fromStream(stream);
                if ((messageType == MessageType.CAM && direction == StreamDirection.SUB)
                        || (messageType == MessageType.SRM && direction == StreamDirection.SUB)
                        || (messageType == MessageType.SSM && direction == StreamDirection.PUB)) {
                    // CAM and SRM subscriptions and SSM publications are not added.
                } else {
                    topics.add(MessageStream.create(messageType, stream, direction, prefix));
                }
            } catch (IllegalArgumentException ex) {
                logger.debug("Ignoring unsupported stream:" + stream);
            }
        }

        final String clientId = jsonObject.getString("client-id");
        final String host = jsonObject.getString("endpoint");
        // The test and port keys are optional: an absent test flag means false and an absent port
        // gives -1. The exp key is required and is read as a long.
        final Boolean isTestSession = (jsonObject.has("test") && jsonObject.getBoolean("test"));
        final int port = jsonObject.has("port") ? jsonObject.getInt("port") : -1;
        final long expiry = jsonObject.getLong("exp");

        final ConnectionOptions options = ConnectionOptions.create(host, clientId, topics, isTestSession, port, expiry);
        return options;
    }

    @SneakyThrows
    private String decodeBase64(final String data) {
        byte[] decodedBytes = Base64.decode(data, Base64.URL_SAFE);
        return new String(decodedBytes, "UTF-8");
    }
}
