/*
 * Parses a JSON suppression notice and queues it as a SuppressionMessage through the inherited
 * enqueue. The text must hold "quads" and "streams" arrays of strings and may hold a numeric
 * "until"; both arrays are collected into HashSets, so duplicates collapse. Any parse failure is
 * logged and reported to the inherited sink as a MessageParsingException instead of propagating,
 * so a malformed notice is dropped and nothing is queued.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.spdp.data.SuppressionMessage;
import com.obvitor.tt2sdk.error.MessageParsingException;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class SuppressionMessageHandler extends MessageHandler<SuppressionMessage, String> {

    private final NtpClock clock;

    public SuppressionMessageHandler(AppLogger appLogger, ErrorHandler errorHandler, NtpClock clock) {
        super(appLogger, errorHandler);
        this.clock = clock;
    }

    @Override
    public void onMessage(String alertMessageText, String message) {
        // Null is rejected before the try block, so it escapes as a NullPointerException instead
        // of being reported through the sink like other bad input.
        if (alertMessageText == null) {
            throw new NullPointerException("Alert message must not be null");
        }

        try {
            logger.debug("Received SUPPRESSION:" + alertMessageText);
            JSONObject json = new JSONObject(alertMessageText);

            HashSet<String> quads = new HashSet<>();
            // getJSONArray throws when the key is missing or not an array; the catch below turns
            // that into a reported parse error.
            JSONArray quadsJson = json.getJSONArray("quads");
            for (int i = 0; i < quadsJson.length(); i++) {
                quads.add(quadsJson.getString(i));
            }

            HashSet<String> streams = new HashSet<>();
            JSONArray streamsJson = json.getJSONArray("streams");
            for (int i = 0; i < streamsJson.length(); i++) {
                String stream = streamsJson.getString(i);
                // These two stream names are filtered out, so a suppression can never list them;
                // an array holding only them yields an empty stream set.
                if (stream.equals("suppressions") || stream.equals("prio-alerts")) {
                    logger.debug("Ignoring suppressing the suppressions or prio-alerts topic");
                } else {
                    streams.add(stream);
                }
            }

            // -1 marks that no "until" was given; a present but non-numeric value throws and is
            // caught below.
            long until = json.has("until") ? json.getLong("until") : -1L;
            SuppressionMessage suppression = SuppressionMessage.of(quads, streams, until, 2);
            enqueue(suppression);
        } catch (Exception e) {
            logger.error(e, "Unable to parse ALERT message");
            sink.report(new MessageParsingException("Unable to parse ALERT message", e));
        }
    }
}
