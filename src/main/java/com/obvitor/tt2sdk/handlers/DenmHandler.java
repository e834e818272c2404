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
import com.obvitor.tt2sdk.event.EventHistory2;
import com.obvitor.tt2sdk.event.EventType;
import com.obvitor.tt2sdk.event.LocationTrace;
import com.obvitor.tt2sdk.support.WarningInfoTypeMapper;
import com.obvitor.tt2sdk.service.warning.LaneStatus;

import java.util.ArrayList;
import java.util.List;

import org.solsavan.generated.denm_pdu_descriptions.DENM;
import org.solsavan.generated.its_container.ClosedLanes;
import org.solsavan.generated.its_container.DeltaReferencePosition;

/**
 * Turns a DENM into an IntersectionStatus and enqueues it.
 */
public class DenmHandler extends MessageHandler<IntersectionStatus, DENM> {

    private static final int TIMEOUT_MS = 5000;
    private static final long EPOCH_OFFSET_MS = 1072915200000L;

    public DenmHandler(AppLogger appLogger, ErrorHandler errorHandler) {
        super(appLogger, errorHandler);
    }

    @Override
    public void handle(DENM message, String source) {

        if (message == null) {
            throw new NullPointerException("message must not be null");
        }

        try {

            EventType eventType = EventType.fromCode(message.e().j().f().e().intValue());
            int eventSubType = message.e().j().f().f().intValue();

            // This is true only when the optional cancellation field is present and maps to
            // IS_CANCELLATION.
            boolean isCancellation = message.e().i().m() && (CancellationType.fromCode(message.e().i().j()) == CancellationType.IS_CANCELLATION);

            // 5.0 stays in place when the field is absent or its code is outside 0 to 3.
            double laneWidth = 5.0;
            if (message.e().h().i()) {
                switch (message.e().h().j().intValue()) {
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

            // DESCENDING also covers code 1 and unknown codes. BOTH_WAYS doubles the width set
            // above, for example 9.0 becomes 18.0.
            Polyline.Direction polylineDirection = Polyline.Direction.DESCENDING;
            if (message.e().i().l()) {
                switch (message.e().i().o().intValue()) {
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

            if (message.e().g()) {

                for (int i = 0; i < message.e().h().k().size(); i++) {

                    // Every trace starts again from the event position. Each delta is relative to
                    // the previous point: with deltas a and b the points are p+a and p+a+b.
                    Point initialPos = Point.of(message.e().i().g().f(), message.e().i().g().g());
                    List<Point> points = new ArrayList<>();

                    for (int j = 0; j < message.e().h().k().d(i).size(); j++) {

                        DeltaReferencePosition p = message.e().h().k().d(i).d(j).e();
                        initialPos = Point.offset(initialPos, p.g(), p.h());
                        points.add(initialPos);
                    }

                    // A trace with fewer than two points is dropped.
                    if (points.size() >= 2) {
                        locationTraces.add(LocationTrace.of(Polyline.create(points, polylineDirection, laneWidth)));
                    }
                }
            }

            // The history path accumulates its own deltas from the event position, independent of
            // the traces.
            Point historyPos = Point.of(message.e().i().g().f(), message.e().i().g().g());
            int warningInfoType = 0;

            if (message.e().i().k()) {
                warningInfoType = WarningInfoTypeMapper.map(DetectionDistance.fromCode(message.e().i().i()));
            }

            // These stay null and 0 unless the history has at least two points.
            EventHistory2 eventHistory = null;
            double eventHistoryLength = 0;

            if (message.e().j().g()) {

                List<Point> points = new ArrayList<>();

                for (int j = 0; j < message.e().j().e().size(); j++) {
                    DeltaReferencePosition p = message.e().j().e().d(j).e();
                    historyPos = Point.offset(historyPos, p.g(), p.h());
                    points.add(historyPos);
                }

                if (points.size() >= 2) {
                    // History is always ASCENDING and uses the lane width, including any doubling.
                    Polyline p = Polyline.create(points, Polyline.Direction.ASCENDING, laneWidth);
                    eventHistory = EventHistory2.of(p);
                    eventHistoryLength = p.getLength();
                }
            }

            Point eventPosition = Point.of(message.e().i().g().f(), message.e().i().g().g());

            // The high part is shifted by 16. For example, e()=2 and f()=5 give 2*65536+5 =
            // 131077.
            long stationType = message.e().i().e().f().longValue() + (message.e().i().e().e() << 16);
            // For example, h()=1000 gives 1000 + 1072915200000 - 5000 = 1072915196000.
            long sequence = message.e().i().h() + EPOCH_OFFSET_MS - TIMEOUT_MS;

            ActionId actionId = ActionId.of(stationType, sequence);

            List<LaneStatus> laneStatuses = new ArrayList<>();
            // The raw value is kept alongside the per-lane list. Both stay 0 and empty when
            // absent.
            long closedLanes = 0L;

            if (message.e().f()) {

                if (message.e().e().e()) {

                    closedLanes = message.e().e().f().f();
                    ClosedLanes cl = message.e().e().f().e();

                    for (int i = 0; i < cl.e().size(); i++) {
                        // Lanes are numbered from 1 and the flag is inverted, so [true, false]
                        // gives lane 1 false and lane 2 true.
                        laneStatuses.add(LaneStatus.create(i + 1, !cl.e().get(i)));
                    }
                }
            }

            // -1 marks a value not present in the message.
            long eventValidity = -1;
            long eventDuration = -1;

            if (message.e().g()) {

                if (message.e().h().h()) {
                    eventValidity = message.e().h().f().e();
                }

                if (message.e().h().g()) {
                    eventDuration = message.e().h().e().e();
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

            enqueue(status);

        } catch (Exception e) {

            // Any failure while reading the message is reported instead of thrown, and nothing is
            // enqueued.
            logger.error(e, "Unable to parse DENM message");
            errorHandler.onError(new MessageParsingException("Unable to parse DENM message", e));
        }
    }
}
