/*
 * Turns the DENM messages in the message cache into warnings. refresh rebuilds the map of active
 * DENM keys from the location history, keeping for each DENM the first trace match that is not
 * positioned AFTER. createWarnings and getPolylines then read that map together with the current
 * cache. The map is replaced as a whole through a volatile field, so readers see either the old
 * complete map or the new one. Until refresh has run, no warnings are produced.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.event.LocationTrace;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.locationhistory.BoundedLocationHistory;
import com.obvitor.tt2sdk.service.warning.WarningInfoMessage;
import com.obvitor.tt2sdk.service.warning.WarningInfoType;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.support.WarningInfoTypeMapper;
import com.obvitor.tt2sdk.support.routing.MatchedRoutePolyline;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Turns the cached DENMs into warnings. A DENM is active while the recent locations match one of
 * its location traces, the vehicle not yet past the event; the warning tells the distance to the
 * event position.
 */
@Singleton
public class WarningReporter {

    /**
     * Every DENM warning is created with this same priority.
     */
    static final int WARNING_PRIORITY = 2;

    private final MessageCache messageCache;
    private final SegmentMatcher matcher;
    private final AppLogger logger;

    /** Active DENM keys with the trace match that made them active. */
    private volatile Map<String, SegmentMatch<LocationTrace>> activeWarnings = new HashMap<>();

    @Inject
    WarningReporter(MessageCache messageCache, SegmentMatcher matcher, AppLogger logger) {
        this.messageCache = messageCache;
        this.matcher = matcher;
        this.logger = logger;
    }

    /**
     * Matches every cached, not cancelled DENM against the recent locations.
     */
    void refresh(BoundedLocationHistory history) {
        // The new map is filled locally and published at the end, so readers never see a
        // half-filled map.
        Map<String, SegmentMatch<LocationTrace>> active = new HashMap<>();
        // An empty history leaves the map empty, which clears every warning.
        if (!history.isEmpty()) {
            for (Map.Entry<String, IntersectionStatus> entry : messageCache.getDenmMessages().entrySet()) {
                IntersectionStatus status = entry.getValue();
                // Cancellations and DENMs without location traces never become active.
                if (status.isCancellation() || status.getLocationTraces() == null) {
                    continue;
                }
                try {
                    // The first match in any position other than AFTER makes the DENM active. If
                    // every match is AFTER, the vehicle has passed the event and the DENM stays
                    // inactive.
                    for (SegmentMatch<LocationTrace> match : matcher.match(status.getLocationTraces(), history)) {
                        if (match.getMatchPosition() != MatchPosition.AFTER) {
                            active.put(entry.getKey(), match);
                            break;
                        }
                    }
                } catch (Exception e) {
                    // A failure for one DENM is logged and skipped, so the other DENMs are still
                    // matched. The failing DENM stays inactive for this round.
                    logger.error(e, "Unable to match DENM " + entry.getKey());
                }
            }
        }
        activeWarnings = active;
    }

    /**
     * One warning per active DENM, with the distance from the newest location to its event.
     */
    List<WarningInfoMessage> createWarnings(BoundedLocationHistory history) {
        List<WarningInfoMessage> messages = new ArrayList<>();
        // May be null. In that case the distance and bearing fall back to 0.
        Location current = history.getCurrent();
        Map<String, IntersectionStatus> denms = messageCache.getDenmMessages();
        for (Map.Entry<String, SegmentMatch<LocationTrace>> entry : activeWarnings.entrySet()) {
            // A DENM that left the cache since the last refresh is skipped, even though it is
            // still in the active map.
            IntersectionStatus status = denms.get(entry.getKey());
            if (status == null) {
                continue;
            }
            // A DENM whose type cannot be mapped produces no warning.
            WarningInfoType type = WarningInfoTypeMapper.toWarningInfoType(status, logger);
            if (type == null) {
                continue;
            }
            Point position = status.getEventPosition();
            // The distanceTo result is cut to an int, so 152.9 becomes 152.
            int distance = current == null ? 0 : (int) Point.fromLocation(current).distanceTo(position);
            // The length of the matched trace's polyline, also cut to an int.
            int length = (int) entry.getValue().getSegment().getSegment().getLength();
            // The action id's hashCode fills both id arguments. Equal action ids give the same
            // ids, but different action ids can collide.
            messages.add(WarningInfoMessage.create(WARNING_PRIORITY,
                    status.getActionId().hashCode(),
                    status.getActionId().hashCode(),
                    type,
                    distance,
                    length,
                    position,
                    status.getLaneStatuses(),
                    0f,
                    status.getEventValidity(),
                    status.getEventDuration(),
                    current == null ? 0 : current.getBearing(),
                    status.getSource() == null ? "" : status.getSource()));
        }
        return messages;
    }

    /**
     * The location traces of every cached DENM, marked where they are active.
     */
    List<WorldviewPolyline> getPolylines() {
        List<WorldviewPolyline> polylines = new ArrayList<>();
        // Read once into a local so that all polylines come from a single refresh, even if refresh
        // swaps the map during the loop.
        Map<String, SegmentMatch<LocationTrace>> active = activeWarnings;
        for (Map.Entry<String, IntersectionStatus> entry : messageCache.getDenmMessages().entrySet()) {
            List<LocationTrace> traces = entry.getValue().getLocationTraces();
            if (traces == null) {
                continue;
            }
            SegmentMatch<LocationTrace> match = active.get(entry.getKey());
            for (LocationTrace trace : traces) {
                // A trace is marked only if it is the trace that activated its DENM. Other traces
                // of the same DENM stay unmarked.
                boolean matched = match != null && match.getSegment().equals(trace);
                polylines.add(new MatchedRoutePolyline(trace.getSegment(), matched));
            }
        }
        return polylines;
    }
}
