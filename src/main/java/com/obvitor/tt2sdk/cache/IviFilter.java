/*
 * Prunes cached message maps in place. Each method removes entries through the map's values view,
 * so the caller's own map loses those entries. Time rules compare against NtpClock milliseconds.
 * Distance rules measure from the vehicle position with Point.distanceTo, using a radius per
 * message kind.
 */
package com.obvitor.tt2sdk.cache;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.engine.NtpClock;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.location.Location;
import com.obvitor.tt2sdk.spdp.data.AlertMessage;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.spdp.data.IntersectionStatus;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.spdp.data.SpdpData;
import com.obvitor.tt2sdk.spdp.data.SpdpDynamicMessage;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Drops cached messages that ran out of time, or that lie too far from the vehicle. A null
 * location drops every message the filter is given.
 */
@Singleton
public class IviFilter {

    /**
     * filterIvi removes a group farther than this. A group at exactly 5000 m stays, because the
     * test is strictly greater.
     */
    static final double IVI_RANGE_METERS = 5000;
    /**
     * A DetectorList survives when any one of its maps has its reference point within this
     * distance, boundary included.
     */
    static final double MAP_RANGE_METERS = 2000;
    static final double DENM_RANGE_METERS = 5000;
    /**
     * Applies to both the primary and the secondary static parkings.
     */
    static final double SPDP_RANGE_METERS = 10000;

    private final AppLogger logger;
    private final NtpClock clock;

    @Inject
    public IviFilter(AppLogger logger, NtpClock clock) {
        this.logger = logger;
        this.clock = clock;
    }

    /**
     * All time rules compare against this corrected clock rather than the device clock.
     */
    private long now() {
        return clock.now().getTime();
    }

    /** Removes the alerts whose end ("until", -1 for none) has passed. */
    public void processAlerts(Map<String, AlertMessage> alerts) {
        long now = now();
        // Example with now = 2000: until = 1000 is removed, until = -1 is kept, and until = 2000
        // stays until the clock moves past it.
        alerts.values().removeIf(alert -> alert.getUntil() >= 0 && alert.getUntil() < now);
    }

    /** Removes the IVIs that are no longer valid. */
    public void processIvi(Map<String, SignalGroup> ivis) {
        Iterator<SignalGroup> iterator = ivis.values().iterator();
        while (iterator.hasNext()) {
            SignalGroup group = iterator.next();
            if (!isRelevant(group)) {
                logger.debug("IVI %1$d expired", group.getId());
                iterator.remove();
            }
        }
    }

    /** An IVI is shown until its end of validity; 0 marks one cancelled or not yet valid. */
    public boolean isRelevant(SignalGroup group) {
        // Example: a time equal to now is already not relevant, and a time of 0 is never greater
        // than the current clock, so such groups always go.
        return group.getTime() > now();
    }

    public void filterIvi(Map<String, SignalGroup> ivis, Location location) {
        Point here = point(location);
        // The position is computed once per call, so every group is measured from the same point.
        ivis.values().removeIf(group -> here == null || group.getLocation().distanceTo(here) > IVI_RANGE_METERS);
    }

    public void filterMap(Map<String, DetectorList> maps, Location location) {
        Point here = point(location);
        // A list with no maps is always removed, since anyWithin finds nothing to match.
        maps.values().removeIf(list -> here == null || !anyWithin(list, here));
    }

    public void filterDenm(Map<String, IntersectionStatus> denms, Location location) {
        Point here = point(location);
        denms.values().removeIf(status -> here == null || status.getEventPosition().distanceTo(here) > DENM_RANGE_METERS);
    }

    /**
     * Static parkings out of range go; dynamic data stays only for a parking whose static data is
     * kept.
     */
    public void filterSpdp(Map<String, SpdpDynamicMessage> dynamic, Map<String, SpdpDynamicMessage> dynamicSecondary,
                           Map<String, SpdpData> statics, Map<String, SpdpData> staticsSecondary, Location location) {
        Point here = point(location);
        // Statics are filtered before keepKnown runs, so dynamic data for a parking that just left
        // range is dropped in the same call.
        statics.values().removeIf(data -> here == null || data.getLocation().distanceTo(here) > SPDP_RANGE_METERS);
        staticsSecondary.values().removeIf(data -> here == null || data.getLocation().distanceTo(here) > SPDP_RANGE_METERS);
        keepKnown(dynamic, statics);
        keepKnown(dynamicSecondary, staticsSecondary);
    }

    private static void keepKnown(Map<String, SpdpDynamicMessage> dynamic, Map<String, SpdpData> statics) {
        Set<String> identifiers = new HashSet<>();
        for (SpdpData data : statics.values()) {
            // Identifiers are lower-cased on both sides, so a static "P12" and a dynamic "p12"
            // still match.
            identifiers.add(data.getIdentifier().toLowerCase());
        }
        dynamic.values().removeIf(message -> !identifiers.contains(message.getIdentifier().toLowerCase()));
    }

    private static boolean anyWithin(DetectorList list, Point here) {
        for (IntersectionMap map : list.getIntersectionMaps()) {
            if (map.getReferencePoint().distanceTo(here) <= MAP_RANGE_METERS) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null location stays null here, and every filter treats null as "remove everything".
     */
    private static Point point(Location location) {
        return location == null ? null : Point.fromLocation(location);
    }
}
