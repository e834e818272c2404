/*
 * Turns a JSON parking status message into an SpdpDynamicMessage and queues it. onMessage picks
 * one of two layouts by checking whether the text contains the dynamic root key, then parseV1 or
 * parseV2 reads identifier, open flag, capacity and vacant spaces from a status object. A broken
 * outer structure is logged and reported to the sink with nothing queued. A stale update yields
 * null and is dropped with only a log line.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ParkingDynamicParser extends MessageHandler<SpdpDynamicMessage, String> {

    /**
     * One hour, compared against the absolute gap between the system clock in seconds and the
     * status lastUpdated value.
     */
    private static final long MAX_AGE_SECONDS = 60 * 60;
    private static final String DYNAMIC_ROOT_KEY = "parkingFacilityDynamicInformation";

    public ParkingDynamicParser(AppLogger logger, ErrorHandler sink) {
        super(logger, sink);
    }

    @Override
    public void onMessage(String json, String topic) {
        Objects.requireNonNull(json, "SPDP message must not be null");
        JSONException thrownException;
        // Plain substring test over the raw text, so the key appearing anywhere, even inside a
        // string value, selects the second layout.
        boolean v2 = json.contains(DYNAMIC_ROOT_KEY);
        try {
            // A JSONException here means the identifier or the enclosing object is missing, or the
            // text is not JSON; that case falls through to the logging after the try.
            SpdpDynamicMessage message = v2 ? parseV2(json) : parseV1(json);
            if (message != null) {
                enqueue(message);
            }
            return;
        } catch (JSONException e) {
            thrownException = e;
        }
        logger.error(thrownException, "Unable to parse SPDP message");
        sink.report(new MessageParsingException("Unable to parse dynamic SPDP message", thrownException));
    }

    private SpdpDynamicMessage parseV1(String json) throws JSONException {
        JSONObject obj = new JSONObject(json);
        final String identifier = obj.getString("identifier");

        final JSONObject status = obj.getJSONObject("status");

        // Defaults used when a status field is missing: the message is still built, and fields
        // read before the failing one keep their parsed values.
        boolean open = true;
        int capacity = 0;
        int vacant = 0;

        try {
            final Long lastUpdated = status.getLong("lastUpdated");
            if (lastUpdated != null) {
                final long nowSeconds = System.currentTimeMillis() / 1000;
                // abs rejects timestamps in the future as well as in the past. For example, now
                // 10,000 and lastUpdated 6,400 give 3,600, which meets the limit and drops the
                // update.
                final long ageSeconds = Math.abs(nowSeconds - lastUpdated);
                if (ageSeconds >= MAX_AGE_SECONDS) {
                    logger.error("Dynamic data for " + identifier + " ignored because of too old: " + lastUpdated);
                    return null;
                }
            }

            open = status.getBoolean("open");
            capacity = status.getInt("parkingCapacity");
            vacant = status.getInt("vacantSpaces");
        } catch (JSONException e) {
            // A missing status field is reported but not rethrown, so the caller still queues a
            // message built from the defaults.
            logger.error(e, "missing element in status");
            sink.report(new MessageParsingException("missing element in status", e));
        }

        return SpdpDynamicMessage.of(identifier, open, capacity, vacant);
    }

    private SpdpDynamicMessage parseV2(String json) throws JSONException {
        final JSONObject obj = new JSONObject(json);
        final JSONObject info = obj.getJSONObject(DYNAMIC_ROOT_KEY);
        final String identifier = info.getString("identifier");

        boolean open = true;
        int capacity = 0;
        int vacant = 0;

        try {
            // Unlike parseV1, the status object is read inside the try, so a missing
            // facilityActualStatus also produces a message with defaults rather than failing the
            // whole parse.
            final JSONObject status = info.getJSONObject("facilityActualStatus");

            final Long lastUpdated = status.getLong("lastUpdated");
            if (lastUpdated != null) {
                final long nowSeconds = System.currentTimeMillis() / 1000;
                final long ageSeconds = Math.abs(nowSeconds - lastUpdated);
                if (ageSeconds >= MAX_AGE_SECONDS) {
                    logger.error("Dynamic data for " + identifier + " ignored because of too old: " + lastUpdated);
                    return null;
                }
            }

            open = status.getBoolean("open");
            capacity = status.getInt("parkingCapacity");
            vacant = status.getInt("vacantSpaces");
        } catch (JSONException e) {
            logger.error(e, "missing element in facilityActualStatus");
            sink.report(new MessageParsingException("missing element in facilityActualStatus", e));
        }
        return SpdpDynamicMessage.of(identifier, open, capacity, vacant);
    }
}
