/*
 * Parses a JSON alert text into an AlertMessage and enqueues it. Any failure while parsing is
 * logged and reported instead of thrown, so only a null message reaches the caller as an
 * exception.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;

import org.json.JSONObject;

public class AlertHandler extends MessageHandler<AlertMessage, String> {

    private final NtpClock clock;

    public AlertHandler(AppLogger appLogger, ErrorHandler errorHandler, NtpClock clock) {
        super(appLogger, errorHandler);
        this.clock = clock;
    }

    @Override
    public void onMessage(String message, String sender) {

        // This check sits outside the try, so a null message is thrown rather than reported.
        if (message == null) {
            throw new NullPointerException("Alert message must not be null");
        }

        try {

            JSONObject json = new JSONObject(message);

            // getString throws when the key is missing, which sends the message to the catch; a
            // missing until becomes -1.
            String alertMessage = json.getString("message");
            long until = json.has("until") ? json.getLong("until") : -1;

            enqueue(AlertMessage.of(alertMessage, until));

        } catch (Exception e) {

            logger.error(e, "Unable to parse ALERT message");
            sink.report(new MessageParsingException("Unable to parse ALERT message", e));
        }
    }
}
