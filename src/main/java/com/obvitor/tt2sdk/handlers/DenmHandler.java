/*
 * Converts a decoded DENM into an IntersectionStatus and enqueues it. The event position anchors
 * all geometry: each location trace and the event history are rebuilt by adding successive deltas
 * to it. These become polylines whose direction and lane width come from the relevance traffic
 * direction and road type. Codes are mapped through enum lookups, and the action id is packed from
 * station, sequence number and detection time. Absent optional fields fall back to 0, -1, null or
 * empty lists, and any exception during conversion is logged and reported with nothing enqueued.
 */
package com.obvitor.tt2sdk.handlers;

import com.obvitor.tt2sdk.error.MessageParsingException;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.ErrorHandler;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.event.ActionId;
import com.obvitor.tt2sdk.event.CancellationType;
import com.obvitor.tt2sdk.event.DetectionDistance;
import com.obvitor.tt2sdk.event.EventHistory;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.event.LocationTrace;
import com.obvitor.tt2sdk.support.WarningInfoTypeMapper;
import com.obvitor.tt2sdk.service.warning.LaneStatus;

import java.util.ArrayList;
import java.util.List;

import org.solsavan.generated.denm_pdu_descriptions.DENM;
import org.solsavan.generated.its_container.ClosedLanes;
import org.solsavan.generated.its_container.DeltaReferencePosition;

public class DenmHandler extends MessageHandler<IntersectionStatus, DENM> {

    /**
     * Subtracted from the detection time, after the epoch offset is added, to form the second part
     * of the action id.
     */
    private static final int TIMEOUT_MS = 5000;
    private static final long EPOCH_OFFSET_MS = 1072915200000L;

    public DenmHandler(AppLogger appLogger, ErrorHandler errorHandler) {
        super(appLogger, errorHandler);
    }

    @Override
    public void onMessage(DENM message, String source) {

        // This check sits outside the try, so a null DENM is thrown to the caller rather than
        // reported.
        if (message == null) {
            throw new NullPointerException("message must not be null");
        }

        try {

            EventType eventType = EventType.fromCode(message.initDenm().initSituation().getEventType().getCauseCode().intValue());
            int eventSubType = message.initDenm().initSituation().getEventType().getSubCauseCode().intValue();

            // Only a termination that is present and maps to IS_CANCELLATION counts; a missing
            // termination gives false.
            boolean isCancellation = message.initDenm().initManagement().hasTermination() && (CancellationType.fromCode(message.initDenm().initManagement().getTerminationValue()) == CancellationType.IS_CANCELLATION);

            // Width stays 5.0 when road type is absent or outside 0 to 3; types 0 and 2 give 6.0,
            // type 1 gives 9.0 and type 3 gives 18.0.
            double laneWidth = 5.0;
            if (message.initDenm().initLocation().hasRoadType()) {
                switch (message.initDenm().initLocation().getRoadType().intValue()) {
                    case 0:
                        laneWidth = 6.0;
                        break;
                    case 1:
                        laneWidth = 9.0;
                        break;
                    case 2:
                        laneWidth = 6.0;
                        break;
                    case 3:
                        laneWidth = 18.0;
                        break;
                }
            }

            // DESCENDING is kept for value 1 and any unlisted value; 0 gives BOTH_WAYS and doubles
            // the width, so road type 1 becomes 9.0 * 2 = 18.0; 2 and 3 both give ASCENDING.
            Polyline.Direction polylineDirection = Polyline.Direction.DESCENDING;
            if (message.initDenm().initManagement().hasRelevanceTrafficDirection()) {
                switch (message.initDenm().initManagement().getRelevanceTrafficDirection().intValue()) {
                    case 0:
                        polylineDirection = Polyline.Direction.BOTH_WAYS;
                        laneWidth *= 2;
                        break;
                    case 2:
                        polylineDirection = Polyline.Direction.ASCENDING;
                        break;
                    case 3:
                        polylineDirection = Polyline.Direction.ASCENDING;
                        break;
                }
            }

            List<LocationTrace> locationTraces = new ArrayList<>();

            // Each trace restarts at the event position and each delta offsets the previous point,
            // not the origin. For example, latitude deltas 10 then 10 give event+10 and event+20
            // in E7 units; the start point itself is not added.
            if (message.initDenm().hasLocation()) {

                for (int i = 0; i < message.initDenm().initLocation().getTraces().size(); i++) {

                    Point initialPos = Point.ofE7(message.initDenm().initManagement().getEventPosition().getLatitude(), message.initDenm().initManagement().getEventPosition().getLongitude());
                    List<Point> points = new ArrayList<>();

                    for (int j = 0; j < message.initDenm().initLocation().getTraces().tryGetElementAt(i).size(); j++) {

                        DeltaReferencePosition p = message.initDenm().initLocation().getTraces().tryGetElementAt(i).getElementOrNull(j).getPathPosition();
                        initialPos = Point.offsetE7(initialPos, p.getDeltaLatitudeValue(), p.getDeltaLongitudeValue());
                        points.add(initialPos);
                    }

                    // A trace with fewer than two points cannot form a polyline and is dropped, so
                    // locationTraces may stay empty.
                    if (points.size() >= 2) {
                        locationTraces.add(LocationTrace.of(Polyline.create(points, polylineDirection, laneWidth)));
                    }
                }
            }

            Point historyPos = Point.ofE7(message.initDenm().initManagement().getEventPosition().getLatitude(), message.initDenm().initManagement().getEventPosition().getLongitude());
            // Stays 0 without a relevance distance; otherwise the code is mapped to a
            // DetectionDistance and converted by toMeters.
            int warningInfoType = 0;

            if (message.initDenm().initManagement().hasRelevanceDistance()) {
                warningInfoType = WarningInfoTypeMapper.toMeters(DetectionDistance.fromCode(message.initDenm().initManagement().getRelevanceDistanceValue()));
            }

            EventHistory eventHistory = null;
            double eventHistoryLength = 0;

            // History points accumulate from the event position like the traces, but the polyline
            // is always ASCENDING and reuses the lane width above, including its doubling for
            // BOTH_WAYS.
            if (message.initDenm().initSituation().hasEventHistory()) {

                List<Point> points = new ArrayList<>();

                for (int j = 0; j < message.initDenm().initSituation().getEventHistory().size(); j++) {
                    DeltaReferencePosition p = message.initDenm().initSituation().getEventHistory().getElementOrNull(j).getEventPosition();
                    historyPos = Point.offsetE7(historyPos, p.getDeltaLatitudeValue(), p.getDeltaLongitudeValue());
                    points.add(historyPos);
                }

                // With fewer than two points, eventHistory stays null and its length stays 0.
                if (points.size() >= 2) {
                    Polyline p = Polyline.create(points, Polyline.Direction.ASCENDING, laneWidth);
                    eventHistory = EventHistory.of(p);
                    eventHistoryLength = p.getLength();
                }
            }

            Point eventPosition = Point.ofE7(message.initDenm().initManagement().getEventPosition().getLatitude(), message.initDenm().initManagement().getEventPosition().getLongitude());

            // The high part is shifted by 16. For example, sequence number 2 and station 5 give 2*65536+5 =
            // 131077.
            long stationType = message.initDenm().initManagement().getActionID().getOriginatingStationID().longValue() + (message.initDenm().initManagement().getActionID().getSequenceNumberValue() << 16);
            // For example, detection time 1000 gives 1000 + 1072915200000 - 5000 = 1072915196000.
            long sequence = message.initDenm().initManagement().getDetectionTimeValue() + EPOCH_OFFSET_MS - TIMEOUT_MS;

            ActionId actionId = ActionId.of(stationType, sequence);

            List<LaneStatus> laneStatuses = new ArrayList<>();
            long closedLanes = 0L;

            // Lane statuses are built only when the road works container is present. Each driving
            // lane bit yields one status numbered from 1 with the bit negated, so bits [true,
            // false] give lane 1 false and lane 2 true.
            if (message.initDenm().hasAlacarte()) {

                if (message.initDenm().initAlacarte().hasRoadWorks()) {

                    closedLanes = message.initDenm().initAlacarte().initRoadWorks().getSpeedLimitValue();
                    ClosedLanes cl = message.initDenm().initAlacarte().initRoadWorks().getClosedLanes();

                    for (int i = 0; i < cl.getDrivingLaneStatus().size(); i++) {
                        laneStatuses.add(LaneStatus.create(i + 1, !cl.getDrivingLaneStatus().get(i)));
                    }
                }
            }

            // Each value stays -1 unless the location container and its own optional field are
            // both present.
            long eventValidity = -1;
            long eventDuration = -1;

            if (message.initDenm().hasLocation()) {

                if (message.initDenm().initLocation().hasEventSpeed()) {
                    eventValidity = message.initDenm().initLocation().getEventSpeed().getSpeedValue();
                }

                if (message.initDenm().initLocation().hasEventPositionHeading()) {
                    eventDuration = message.initDenm().initLocation().getEventPositionHeading().getHeadingValueNumber();
                }
            }

            IntersectionStatus status = IntersectionStatus.getBuilder()
                .actionId(actionId)
                .eventType(eventType)
                .eventSubType(eventSubType)
                .cancellation(isCancellation)
                .locationTraces(locationTraces)
                .eventHistory(eventHistory)
                .eventHistoryLength(eventHistoryLength)
                .warningInfoType(warningInfoType)
                .eventPosition(eventPosition)
                .laneStatuses(laneStatuses)
                .closedLanes(closedLanes)
                .eventValidity(eventValidity)
                .eventDuration(eventDuration)
                .source(source)
                .build();

            // Reached only when every step above succeeded; a failure anywhere skips the enqueue.
            enqueue(status);

        } catch (Exception e) {

            // Any Exception from the conversion is logged and wrapped in a MessageParsingException
            // for the sink, so the caller does not see it.
            logger.error(e, "Unable to parse DENM message");
            sink.report(new MessageParsingException("Unable to parse DENM message", e));
        }
    }
}
