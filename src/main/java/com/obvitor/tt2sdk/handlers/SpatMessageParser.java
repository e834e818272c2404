/*
 * Turns a decoded SPATEM into an ObjectCollection of intersections, signal groups and movement
 * events and queues it. onMessage takes the id and revision from the first intersection and
 * derives a message timestamp from moy and timeStamp, rejecting it if it strays too far from the
 * NtpClock. It then builds intersections, their states and their events. Each event time, given in
 * tenths of a second within the hour, becomes epoch milliseconds through toAbsoluteTime relative
 * to the clock time and then an offset from that time, with the likely offset shortened by the
 * confidence table. Every failure is logged and reported to the sink without queuing.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.decode.decoder.DecodeException;
import com.obvitor.tt2sdk.decode.decoder.MovementEventDecoder;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.trafficlight.spat.Intersection;
import com.obvitor.tt2sdk.trafficlight.spat.PhaseStateType;
import com.obvitor.tt2sdk.trafficlight.spat.ReasonForWaitingFactory;
import com.obvitor.tt2sdk.trafficlight.spat.AdvisedSpeed;
import com.obvitor.tt2sdk.trafficlight.spat.SpeedType;
import com.obvitor.tt2sdk.trafficlight.spat.State;
import com.obvitor.tt2sdk.trafficlight.spat.StateTimeSpeed;
import com.quavavo.asn1RT.IDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.addgrpc.MovementEvent_addGrpC;
import org.solsavan.generated.dsrc.AdvisorySpeed;
import org.solsavan.generated.dsrc.IntersectionState;
import org.solsavan.generated.dsrc.MovementEvent;
import org.solsavan.generated.dsrc.MovementEventList;
import org.solsavan.generated.dsrc.MovementState;
import org.solsavan.generated.dsrc.SPAT;
import org.solsavan.generated.dsrc.TimeChangeDetails;
import org.solsavan.generated.spatem_pdu_descriptions.SPATEM;

public class SpatMessageParser extends MessageHandler<ObjectCollection, SPATEM> {

    /**
     * Advisory speeds arrive in tenths; multiplying converts them, so for example 125 becomes
     * 12.5.
     */
    private static final float SPEED_UNIT_SCALE = 0.1f;
    /**
     * Indexed by the confidence of the time details. For example, index 0 removes 21% (t * 79 / 100) and
     * index 15 removes 100% (t becomes 0).
     */
    private static final int[] TIME_CONFIDENCE_REDUCTION_PERCENT = new int[]{21, 36, 47, 56, 62, 68, 73, 77, 81, 85, 88, 91, 94, 96, 98, 100};
    /**
     * Source of "now" both for the timestamp check and as the reference for all event times.
     */
    private final NtpClock clock;

    public SpatMessageParser(AppLogger logger, ErrorHandler sink, NtpClock clock) {
        super(logger, sink);
        this.clock = clock;
    }

    /**
     * Returns -1 when maxEndTime is absent, and also when the raw value is outside 0..36000.
     */
    private long maxEndTime(TimeChangeDetails details, long timeRef) {
        if (!details.hasMaxEndTime()) {
            return -1;
        }
        return toAbsoluteTime(details.getMaxEndTimeValue(), timeRef);
    }

    /**
     * Unlike the other two, there is no presence check: the raw value is used directly, and only
     * the range check in toAbsoluteTime can yield -1.
     */
    private long minEndTime(TimeChangeDetails details, long timeRef) {
        return toAbsoluteTime(details.getMinEndTimeValue(), timeRef);
    }

    private long likelyTime(TimeChangeDetails details, long timeRef) {
        if (!details.hasLikelyTime()) {
            return -1;
        }
        return toAbsoluteTime(details.getLikelyTimeValue(), timeRef);
    }

    /**
     * Leaves t unchanged when confidence is absent or the index falls outside the table. Integer division
     * truncates toward zero.
     */
    private static long applyConfidence(TimeChangeDetails details, long t) {
        if (details.hasConfidence()) {
            int v = (int) details.getConfidenceValue();
            if ((v >= 0) && (v < TIME_CONFIDENCE_REDUCTION_PERCENT.length)) {
                // Example: confidence 2 removes 47%, so t = 10,000 becomes 10,000 * 53 / 100 =
                // 5,300.
                t = (t * (100 - TIME_CONFIDENCE_REDUCTION_PERCENT[v])) / 100;
            }
        }
        return t;
    }

    /**
     * Returns an empty list without speeds. Speeds without a value are skipped, not
     * added as zero.
     */
    private List<AdvisedSpeed> buildSpeedAdvice(MovementEvent event) {
        List<AdvisedSpeed> speedAdviceLists = new ArrayList<>();
        if (event.isSpeedsPresent()) {
            MovementEvent._speeds __speeds = event.getSpeeds();
            for (int i = 0; i < __speeds.size(); i++) {
                AdvisorySpeed advisorySpeed = __speeds.elementOrNull(i);
                // The type is decoded even for entries that are then skipped for lacking a speed.
                SpeedType speedType = SpeedType.fromCode(advisorySpeed.typeCode());
                if (advisorySpeed.hasSpeed()) {
                    speedAdviceLists.add(AdvisedSpeed.of(speedType, advisorySpeed.getSpeed().longValue() * SPEED_UNIT_SCALE, advisorySpeed.distanceValue()));
                }
            }
        }
        return speedAdviceLists;
    }

    private List<Intersection> buildIntersections(SPATEM spatem, long referenceTimestamp) {
        List<Intersection> intersections = new ArrayList<>();
        SPAT._intersections __intersections = spatem.getSpat().getIntersections();
        for (int i = 0; i < __intersections.size(); i++) {
            IntersectionState intersectionState = __intersections.getElementOrNull(i);
            // Each intersection keeps its raw id here, without the region that onMessage adds to
            // the collection id.
            intersections.add(Intersection.of(intersectionState.getId().getIdValue(), buildMovementStates(intersectionState, referenceTimestamp)));
        }
        return intersections;
    }

    private List<State> buildMovementStates(IntersectionState intersectionState, long referenceTimestamp) {
        List<State> movementStates = new ArrayList<>();
        IntersectionState._states _states = intersectionState.getStates();
        for (int i = 0; i < _states.size(); i++) {
            MovementState _state = _states.getElementOrNull(i);
            movementStates.add(State.of(_state.getSignalGroupValue(), buildMovementEvents(_state.getStateTimeSpeed(), referenceTimestamp)));
        }
        return movementStates;
    }

    private List<StateTimeSpeed> buildMovementEvents(MovementEventList eventList, long referenceTimestamp) {
        List<StateTimeSpeed> events = new ArrayList<>(eventList.size());
        for (int i = 0; i < eventList.size(); i++) {
            MovementEvent event = eventList.getElementOrNull(i);

            long absoluteLikelyTime = likelyTime(event.getTiming(), referenceTimestamp);
            long absoluteEarliestTime = minEndTime(event.getTiming(), referenceTimestamp);
            // Earliest and latest become offsets in milliseconds from the reference time, with -1
            // kept as the marker for a missing or out-of-range value.
            long earliestTime = (absoluteEarliestTime < 0) ? -1 : absoluteEarliestTime - referenceTimestamp;
            long absoluteLatestTime = maxEndTime(event.getTiming(), referenceTimestamp);
            long latestTime = (absoluteLatestTime < 0) ? -1 : absoluteLatestTime - referenceTimestamp;
            PhaseStateType phaseState = PhaseStateType.fromCode(event.getEventStateValue());
            List<AdvisedSpeed> speedAdviceLists = buildSpeedAdvice(event);
            ReasonForWaiting reasonForWaiting = reasonForWaiting(event);
            // The likely time is passed both as an absolute time and as a confidence-reduced
            // offset; -1 stays -1 in both.
            long tconf = (absoluteLikelyTime < 0) ? absoluteLikelyTime
                    : applyConfidence(event.getTiming(), absoluteLikelyTime - referenceTimestamp);

            events.add(StateTimeSpeed.of(absoluteLikelyTime, tconf, earliestTime, latestTime, phaseState, speedAdviceLists, reasonForWaiting));
        }
        return events;
    }

    /**
     * Only the first regional element with region id 3 and a non-empty payload is used. Elements with
     * an empty payload are passed over.
     */
    private ReasonForWaiting reasonForWaiting(MovementEvent event) {
        ReasonForWaiting reasonForWaiting = ReasonForWaiting.UNKNOWN;
        if (event.isRegionalPresent()) {
            MovementEvent._regional __regional = event.getRegional();
            for (int i = 0; i < __regional.size(); i++) {
                MovementEvent._regional._element_ regional_element = __regional.getElementOrNull(i);
                if (regional_element.getRegionIdValue() == 3) {
                    byte[] waitingReasonUper = regional_element.getRegExtValue().byteArrayValue();
                    if (waitingReasonUper.length != 0) {
                        MovementEvent_addGrpC waitingEvent = decodeWaitingReason(waitingReasonUper);
                        if ((waitingEvent != null) && waitingEvent.hasStateChangeReason()) {
                            return ReasonForWaitingFactory.fromCode(waitingEvent.getStateChangeReason().intValue());
                        }
                        // A matching element that fails to decode, or has no state change reason, still ends the
                        // search with UNKNOWN.
                        return reasonForWaiting;
                    }
                }
            }
        }
        return reasonForWaiting;
    }

    // time is given in tenths of a second within the hour; result is in epoch milliseconds around timeRef
    private long toAbsoluteTime(long time, long timeRef) {
        // 36000 tenths is one full hour, the largest value accepted.
        if ((time < 0) || (time > 36000)) {
            return -1;
        }
        // Example: a timeRef 1,234,567 ms past the hour start H with time 12000 gives H +
        // 1,200,000 + 67, which is below timeRef, so one hour is added to reach H + 4,800,067.
        // Adding timeRef % 100 carries over the milliseconds below one tenth.
        long absTime = ((timeRef / TimeUnit.HOURS.toMillis(1)) * TimeUnit.HOURS.toMillis(1))
                + (time * 100) + timeRef % 100;
        // Times earlier than the reference are treated as belonging to the next hour, so the
        // result is never before timeRef and the offsets derived from it are never negative.
        absTime += ((absTime < timeRef) ? TimeUnit.HOURS.toMillis(1) : 0);
        return absTime;
    }

    private MovementEvent_addGrpC decodeWaitingReason(byte[] waitingReasonUper) {
        // A new decoder is created for every payload.
        IDecoder decoder = ETSI_APIFactory.newDecoder();
        MovementEventDecoder waitingReasonDecoder = new MovementEventDecoder(decoder);
        try {
            return waitingReasonDecoder.decode(waitingReasonUper);
        } catch (DecodeException e) {
            // A decode failure is only logged; the null return makes reasonForWaiting end with
            // UNKNOWN.
            logger.error("Unable to decode reason for waiting", e);
        }
        return null;
    }

    @Override
    public void onMessage(SPATEM spatem, String topic) {
        Objects.requireNonNull(spatem, "SPAT message must not be null");
        try {
            // Only the first intersection supplies the collection id and revision, while
            // buildIntersections converts every intersection.
            IntersectionState interState = spatem.getSpat().getIntersections().getElementOrNull(0);
            String name = spatem.getSpat().hasName() ? spatem.getSpat().getNameValue() : "Unknown";
            long id = interState.getId().getId().longValue();
            if (interState.getId().hasRegion()) {
                // The region is placed above the low 16 bits. For example, id 5 and region 2 give 5 +
                // 131072 = 131077.
                id += interState.getId().getRegion().longValue() << 16;
            }
            logger.debug("Parsing SPAT message with id: %1$d", id);
            long now = clock.now().getTime();
            long timestamp;
            // The message time is used only when both moy and timeStamp are present. Otherwise the clock
            // time stands in.
            if (interState.hasMoy() && interState.hasTimeStamp()) {
                // Computes the start of the current UTC year: month, day, hour, minute and second
                // are reset, and HOUR with AM_PM set to AM gives hour of day 0; dividing by 1000
                // drops the leftover milliseconds.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTimeInMillis(now);
                calendar.set(Calendar.MONTH, Calendar.JANUARY);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.set(Calendar.HOUR, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.AM_PM, Calendar.AM);
                long n2004 = calendar.getTime().getTime() / 1000;
                long dsrcSeconds = interState.getMoyValue();
                long dsrcMsec = interState.getTimeStampValue();
                // moy counts minutes from the base and timeStamp adds milliseconds. For example, moy = 1
                // and timeStamp = 500 give base + 60,500 ms.
                timestamp = dsrcMsec + 1000 * (n2004 + dsrcSeconds * 60);
                logger.verbose("SPAT timestamp: %1$d", timestamp);
                // The accepted window runs from 5 s behind to 2 s ahead of the clock; outside it,
                // the exception is caught at the end, so the message is reported and not queued.
                // For example, now 100,000 accepts 95,000 to 102,000.
                if (timestamp > now + 2000) {
                    throw new IllegalArgumentException("SPAT timestamp " + timestamp + " lies in the future (" + (timestamp - now) + " ms)");
                }
                if (timestamp < now - 5000) {
                    throw new IllegalArgumentException("SPAT timestamp " + timestamp + " too far in the past (" + (now - timestamp) + " ms)");
                }
            } else {
                logger.verbose("SPAT timestamp: %1$d", now);
                timestamp = now;
            }
            // Event times are built relative to the clock time now, not to the message timestamp.
            List<Intersection> intersections = buildIntersections(spatem, now);
            enqueue(ObjectCollection.of(id, name, spatem.getSpat().getIntersections().getElementOrNull(0).getRevisionValue(), timestamp, intersections));
        } catch (Exception e) {
            // The exception message serves as both the log text and the reported message.
            logger.error(e, e.getMessage());
            sink.report(new MessageParsingException(e.getMessage(), e));
        }
    }
}
