/*
 * Turns cached IVI signal groups into sign info messages and lane polylines for the current
 * position. updateMatches must run first: it matches the lanes of each sendable signal group
 * against the location trace and keeps the best-scoring matches in activeMatches.
 * buildSignInfoMessages walks those matches to emit deduplicated messages for restrictions active
 * at the current local time, sorted by distance. buildPolylines flags which cached lanes are
 * currently matched. All three read the same MessageCache, and the first two log and skip a
 * failing signal group.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.controller.SegmentMatchScoreComparator;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.controller.SegmentWrapper;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.spdp.data.SignalGroup;
import com.obvitor.tt2sdk.restriction.AdvisedSpeedSign;
import com.obvitor.tt2sdk.restriction.DayRule;
import com.obvitor.tt2sdk.restriction.MaxSpeedRestriction;
import com.obvitor.tt2sdk.restriction.Restriction;
import com.obvitor.tt2sdk.restriction.TemporalValidity;
import com.obvitor.tt2sdk.restriction.ZonedSegment;
import com.obvitor.tt2sdk.support.SignInfoTypeMapper;
import com.obvitor.tt2sdk.support.routing.MatchedRoutePolyline;
import com.obvitor.tt2sdk.service.sign.LaneRelevancyStatus;
import com.obvitor.tt2sdk.service.sign.SignInfoMessage;
import com.obvitor.tt2sdk.service.sign.SignInfoType;
import com.obvitor.tt2sdk.visualisation.GeoPoint;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SignInfoManager {

    /**
     * Rebuilt by each updateMatches call and read by the two build methods; CopyOnWriteArrayList
     * iteration works on a snapshot, so a concurrent rebuild never throws
     * ConcurrentModificationException.
     */
    List<SegmentMatch<ZonedSegment>> activeMatches = new CopyOnWriteArrayList<>();

    private MessageCache ivStore;
    private SegmentMatcher matcher;
    private NtpClock timeSource;
    private AppLogger logger;

    @Inject
    SignInfoManager(MessageCache ivStore, SegmentMatcher matcher, NtpClock timeSource, AppLogger logger) {
        this.ivStore = ivStore;
        this.matcher = matcher;
        this.timeSource = timeSource;
        this.logger = logger;
    }

    /**
     * Drops all previous matches, then keeps each new match whose score exceeds 80% of the first
     * score after sorting, with a 10% penalty for segments not matched last time. Example: first
     * score 10 gives threshold 8; a new segment scoring 9 becomes 8.1 and stays, a new one scoring
     * 8.5 becomes 7.65 and is dropped, while a previously matched one scoring 8.5 stays.
     */
    void updateMatches(LocationHistory trace) {

        // Last round's segments, captured before the clear below; membership goes by ZonedSegment
        // equals and hashCode.
        HashSet<ZonedSegment> prevMatches = new HashSet<>();
        for (SegmentMatch<ZonedSegment> activeMatch : activeMatches) {
            prevMatches.add(activeMatch.getSegment());
        }

        activeMatches.clear();

        List<SegmentMatch<ZonedSegment>> matches = new ArrayList<>();
        // Only groups for which sendIvi returns true are matched; an exception from one group is
        // logged and the other groups still run.
        for (SignalGroup signalGroup : ivStore.getIviMessages().values()) {
            try {
                if (ivStore.sendIvi(signalGroup)) {
                    matches.addAll(matcher.match(signalGroup.getLanes(), trace));
                }
            } catch (Exception e) {
                logger.error(e, "Something went wrong with an IVI:" + signalGroup.toString());
            }
        }

        // With no candidates activeMatches stays empty, so buildSignInfoMessages yields nothing
        // and buildPolylines flags every lane inactive.
        if (matches.isEmpty()) return;

        Collections.sort(matches, new SegmentMatchScoreComparator());
        double maxScore = matches.get(0).getScore();
        // The threshold comes from the unpenalized first score, so the 0.9 factor lowers only the
        // match being tested, never the threshold itself.
        double minScore = maxScore * 0.8;

        for (SegmentMatch<ZonedSegment> segmentMatch : matches) {
            double score = segmentMatch.getScore();

            // Reduce matches that have no match from previous matches.
            if (!prevMatches.contains(segmentMatch.getSegment())) {
                score *= 0.9;
                logger.debug("No previous match, reduced score to " + score);
            }

            // Strict comparison: a score exactly equal to minScore is dropped.
            if (score > minScore) {
                activeMatches.add(segmentMatch);
            }
        }
    }

    /**
     * Needs updateMatches to have filled activeMatches. For each sendable group and each active
     * match on one of its lanes that is not AFTER, it turns the active restrictions of the match's
     * zone into messages. Detection-zone restrictions carry a computed distance, and
     * relevance-zone ones carry 0. Equal messages are added once, and the result is sorted by
     * ascending distance; Collections.sort is stable, so ties keep insertion order.
     */
    List<SignInfoMessage> buildSignInfoMessages() {
        List<SignInfoMessage> messages = new ArrayList<>();
        for (SignalGroup signalGroup : ivStore.getIviMessages().values()) {
            try {
                if (ivStore.sendIvi(signalGroup)) {
                    for (SegmentMatch<ZonedSegment> match : activeMatches) {

                        // activeMatches holds matches from all groups together, so matches on
                        // other groups' lanes are skipped here.
                        boolean active = signalGroup.getLanes().contains(match.getSegment());
                        if (!active) {
                            continue;
                        }

                        if (match.getMatchPosition() == MatchPosition.AFTER) {
                            continue;
                        }

                        for (Restriction restriction : signalGroup.getRestrictionsByDetectionZone(match.getSegment().getZoneId())) {
                            if (!isActive(restriction)) continue;
                            // Ascending segments start from the truncated length and subtract the
                            // distance along when ON; descending ones use the distance along when
                            // ON, else 0. Example: ascending, length 120.7, ON at 30.4 m gives 120
                            // minus 30.4, cast by the compound assignment to 89; descending ON at
                            // 30.4 gives 30.
                            int distance = 0;
                            if (match.getSegment().getSegment().getDirection() == Polyline.Direction.ASCENDING) {
                                distance = (int) match.getSegment().getSegment().getLength();
                                if (match.getMatchPosition() == MatchPosition.ON) {
                                    distance -= match.getDistanceAlongSegmentMeters();
                                }
                            } else {
                                if (match.getMatchPosition() == MatchPosition.ON) {
                                    distance = (int) match.getDistanceAlongSegmentMeters();
                                }
                            }

                            SignInfoMessage message = createSignInfoMessage(
                                    signalGroup.getRevision(), signalGroup.getTime(),
                                    restriction, distance,
                                    signalGroup.getLocation(), signalGroup.getName());

                            // Make sure the generated messages are not duplicated.
                            if (!messages.contains(message)) {
                                messages.add(message);
                            }
                        }
                        // Relevance-zone messages have distance 0, so after sorting they come
                        // before any detection-zone message with a positive distance.
                        for (Restriction restriction : signalGroup.getRestrictionsByRelevanceZone(
                                match.getSegment().getZoneId())) {
                            if (!isActive(restriction)) continue;
                            SignInfoMessage message = createSignInfoMessage(
                                    signalGroup.getRevision(), signalGroup.getTime(),
                                    restriction, 0,
                                    signalGroup.getLocation(), signalGroup.getName());
                            if (!messages.contains(message)) {
                                messages.add(message);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                // Messages already added from this group stay in the list; the group's remaining
                // restrictions and matches are skipped.
                logger.error(e, "Error is sign info message");
            }
        }
        // Orders by distance in meters, smallest first.
        Collections.sort(messages, new Comparator<SignInfoMessage>() {
            @Override
            public int compare(SignInfoMessage message1, SignInfoMessage message2) {
                return message1.getDistanceInMeters() - message2.getDistanceInMeters();
            }
        });
        return messages;
    }

    /**
     * Covers every cached group, not only those sendIvi accepts, and emits one polyline per lane,
     * flagged active when its polyline equals the underlying polyline of any active match. Lane
     * segments are cast to Polyline, and nothing is caught here, so a failure reaches the caller.
     */
    List<WorldviewPolyline> buildPolylines() {
        List<WorldviewPolyline> polylines = new ArrayList<>();
        for (SignalGroup signalGroup : ivStore.getIviMessages().values()) {
            for (SegmentWrapper localMatch : signalGroup.getLanes()) {
                boolean active = false;
                for (SegmentMatch<ZonedSegment> match : activeMatches) {
                    if (((Polyline) localMatch.getSegment()).equals(match.getSegment().getSegment())) {
                        active = true;
                        break;
                    }
                }
                WorldviewPolyline polyline = new MatchedRoutePolyline(
                        (Polyline) localMatch.getSegment(), active);
                polylines.add(polyline);
            }
        }
        return polylines;
    }

    /**
     * A restriction without temporal validity is always active. Otherwise it uses the device's
     * default time zone through Calendar, not timeSource. Only the first DayRule for today is
     * evaluated, and no rule for today means inactive. getSundayFirstNumber uses Calendar numbering,
     * where SUNDAY is 1 and SATURDAY is 7.
     */
    private boolean isActive(Restriction restriction) {
        TemporalValidity temporalValidity = restriction.getTemporalValidity();
        if (temporalValidity == null) {
            return true;
        }
        // Read once, so day, hour and minute all come from the same instant.
        Calendar calendar = Calendar.getInstance();

        int currentDay = calendar.get(Calendar.DAY_OF_WEEK);

        for (DayRule dayRule : temporalValidity.getDayRules()) {
            if (dayRule.getSundayFirstNumber() == currentDay) {
                int now = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
                int startTime = temporalValidity.getStartHour() * 60 + temporalValidity.getStartMinute();
                int endTime = temporalValidity.getEndHour() * 60 + temporalValidity.getEndMinute();
                // A start after the end spans midnight: 22:00 to 06:00 gives 1320 and 360, so
                // 23:30 (1410) and 05:00 (300) are active. Bounds are exclusive, so exactly 22:00
                // is not.
                if (startTime > endTime) {
                    return now > startTime || now < endTime;
                } else {
                    // Same-day window: 07:00 to 09:00 is 420 to 540, so 08:00 (480) is active;
                    // equal start and end are never active.
                    return now > startTime && now < endTime;
                }
            }
        }
        return false;
    }

    // Maps the restriction to a SignInfoMessage of the matching SignInfoType.
    private SignInfoMessage createSignInfoMessage(long revision, long timestampInMs, Restriction restriction, int distanceInMeters, GeoPoint trafficLightLocation, String name) {
        int id = SignInfoTypeMapper.toId(restriction.getType());
        // Stays null rather than empty when the restriction lists no lanes; otherwise each lane
        // number is marked relevant with true.
        List<LaneRelevancyStatus> relevantLanes = null;
        if (!restriction.getRelevantLanes().isEmpty()) {
            relevantLanes = new ArrayList<>(restriction.getRelevantLanes().size());
            for (Integer relevantLane : restriction.getRelevantLanes()) {
                relevantLanes.add(LaneRelevancyStatus.create(relevantLane, true));
            }
        }

        // Only ADVISED_SPEED and MAX_SPEED pass a numeric value, read by casting to
        // AdvisedSpeedSign or MaxSpeedRestriction; the other cases share one argument list without
        // it.
        switch (restriction.getType()) {
            case ADVISED_SPEED:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.ADVISED_SPEED, distanceInMeters, (float) ((AdvisedSpeedSign) restriction).getValue(), restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case CARRIAGEWAY_NARROWS_FROM_THE_LEFT:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.CARRIAGEWAY_NARROWS_FROM_THE_LEFT, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case CARRIAGEWAY_NARROWS_FROM_THE_RIGHT:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.CARRIAGEWAY_NARROWS_FROM_THE_RIGHT, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case CLEAR_PEAK_TIME_LANE:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.CLEAR_PEAK_TIME_LANE, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case DETOUR:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.DETOUR, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case END_OF_PEAK_TIME_LANE:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.END_OF_PEAK_TIME_LANE, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case MAX_SPEED:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.MAX_SPEED, distanceInMeters, (float) ((MaxSpeedRestriction) restriction).getValue(), restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case OVERTAKING_PROHIBITED:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.OVERTAKING_PROHIBITED, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case PEAK_TIME_LANE_OPEN:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.PEAK_TIME_LANE_OPEN, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case SWING_BRIDGE:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.SWING_BRIDGE, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case LANE_CONVERGENCE:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.LANE_CONVERGENCE, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case MERGE_HERE:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.MERGE_HERE, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case TIDAL_LANE_OPEN:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.TIDAL_LANE_OPEN, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case TIDAL_LANE_CLOSED:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.TIDAL_LANE_CLOSED, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case LANE_OPEN:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.LANE_OPEN, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case LANE_CLOSED:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.LANE_CLOSED, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case END_OF_ALL_RESTRICTIONS:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.END_OF_ALL_RESTRICTIONS, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case MOTORWAY_EXIT:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.MOTORWAY_EXIT, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case BLANK_SIGN:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.BLANK_SIGN, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case CLEAR_LANE_TO_LEFT:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.CLEAR_LANE_TO_LEFT, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case CLEAR_LANE_TO_RIGHT:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.CLEAR_LANE_TO_RIGHT, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
            case RIGHT_LANE_ENDS:
                return SignInfoMessage.create(id, revision, timestampInMs, SignInfoType.RIGHT_LANE_ENDS, distanceInMeters, restriction.getVehicleType(), trafficLightLocation, relevantLanes, restriction.getTextMessages(), name);
        }
        // Types with no case reach this throw; buildSignInfoMessages catches it per signal group,
        // which skips that group's remaining restrictions.
        throw new UnsupportedOperationException("case not handled");
    }

}
