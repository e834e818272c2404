/*
 * Matches the vehicle's location history against the lanes of cached intersection maps and keeps
 * the best-matching intersection and its lanes. It turns these, together with cached SPaT data,
 * into one TrafficLightInfoMessage per signal group. updateMatchesNotifying drives the state: it
 * adjusts the location update interval, scores each intersection and picks the best. When the
 * intersection changes it re-subscribes SPaT topics through the MQTT client, and it can inform
 * MatchListeners. getTrafficLightMessages, getPolylines and getIntersection read what the last
 * update stored, so call updateMatches first.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.TT2Api;
import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.cache.MessageCache;
import com.obvitor.tt2sdk.controller.MatchPosition;
import com.obvitor.tt2sdk.controller.SegmentMatch;
import com.obvitor.tt2sdk.controller.SegmentMatchScoreComparator;
import com.obvitor.tt2sdk.controller.SegmentMatcher;
import com.obvitor.tt2sdk.geo.Quadkey;
import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.location.LocationProvider;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;
import com.obvitor.tt2sdk.mqtt.connection.MqttClientManager;
import com.obvitor.tt2sdk.service.trafficlight.ReasonForWaiting;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightInfoMessage;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightManeuver;
import com.obvitor.tt2sdk.service.trafficlight.TrafficLightState;
import com.obvitor.tt2sdk.spdp.data.DetectorList;
import com.obvitor.tt2sdk.spdp.data.ObjectCollection;
import com.obvitor.tt2sdk.support.SignInfoTypeMapper;
import com.obvitor.tt2sdk.support.routing.MatchedRoutePolyline;
import com.obvitor.tt2sdk.trafficlight.spat.StateTimeSpeed;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageBuilder;
import com.obvitor.tt2sdk.internal.mqtt.stream.MessageStream;
import com.obvitor.tt2sdk.internal.message.MessageType;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.IntersectionMap;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.ManeuverType;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SignalGroup;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.SpeedLimit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TrafficLightManager {

    /**
     * Callbacks are only invoked from updateMatchesNotifying when it is called with
     * withSpatSubscription set to true.
     */
    public interface MatchListener {
        void onNoMatch(long timeMillis);

        void onMatchUpdated(long timeMillis, List<MapMatch> mapMatches, TurnIntention intention);
    }

    /**
     * Returns 1 when only o1 is matched, so unmatched polylines sort before matched ones and the
     * matched lanes end up at the end of the list.
     */
    private final static class MatchedFirstComparator implements Comparator<WorldviewPolyline> {
        @Override
        public int compare(WorldviewPolyline o1, WorldviewPolyline o2) {
            if (o1.isMatched() == o2.isMatched()) {
                return 0;
            }
            if (o1.isMatched() && !o2.isMatched()) {
                return 1;
            }
            return -1;
        }
    }

    /**
     * One intersection's result: its lane matches in score order, whether the top lane is an
     * ingress approach, and that lane's score.
     */
    public static class MapMatch implements Comparable<MapMatch>  {
        private boolean matched = false;

        private IntersectionMap intersection = null;
        private List<SegmentMatch<Lane>> lanes = null;
        private double score = 0;

        MapMatch(List<SegmentMatch<Lane>> lanes, IntersectionMap intersection, boolean matched, double score) {
            this.lanes = lanes;
            this.intersection = intersection;
            this.matched = matched;
            this.score = score;
        }

        public boolean isMatched() {
            return this.matched;
        }

        public IntersectionMap getIntersection() {
            return this.intersection;
        }

        public List<SegmentMatch<Lane>> getLanes() {
            return this.lanes;
        }

        public double getScore() {
            return this.score;
        }

        /**
         * Matched entries sort first, then higher scores. For example, matched 0.5 comes before
         * unmatched 0.9, and among matched entries 0.8 comes before 0.5.
         */
        @Override
        public int compareTo(MapMatch other) {
            if (this.matched && !other.matched) {
                return -1;
            }
            if (!this.matched && other.matched) {
                return 1;
            }
            return Double.compare(other.score, this.score);
        }
    }

    /**
     * Held only while adding listeners.
     */
    private final Object lock = new Object();
    private final MatchedFirstComparator polylineComparator = new MatchedFirstComparator();

    private final LocationProvider locationProvider;
    private final MessageCache mapData;
    private final SegmentMatcher laneMatcher;
    private final AppLogger logger;
    private final MqttClientManager messageChannel;

    /**
     * Takes only two values: 5000 ms while no map data is cached and 1000 ms once some is.
     */
    private int updateIntervalMs = 5000;

    private IntersectionMap intersection = null;
    /**
     * The lane matches of the current intersection, best score first; null while nothing is
     * matched, which updateMatches uses to tell whether a match existed before.
     */
    private List<SegmentMatch<Lane>> matchedLanes;
    /**
     * The time of the last location fix and the speed from that fix are used to push the matched
     * distance forward to the present.
     */
    private long lastUpdateTime = 0;
    private float speed = 0;
    /**
     * True when the best match's top lane is an ingress approach; SPaT is only subscribed while
     * this holds.
     */
    private boolean matched;

    private Set<MatchListener> listeners = new HashSet<>();

    @Inject
    TrafficLightManager(LocationProvider locationProvider, MessageCache mapData, SegmentMatcher laneMatcher, AppLogger logger, MqttClientManager messageChannel) {
        this.locationProvider = locationProvider;
        this.mapData = mapData;
        this.laneMatcher = laneMatcher;
        this.logger = logger;
        this.messageChannel = messageChannel;
    }

    /**
     * Switches to 1000 ms when map data appears and back to 5000 ms when it disappears. The
     * provider is only told about an actual change, so repeated calls in the same state do
     * nothing.
     */
    private void updateLocationInterval() {
        if (updateIntervalMs == 5 * 1000 && !mapData.getMapMessages().isEmpty()) {
            updateIntervalMs = 1000;
            logger.debug("Setting the location update interval to: %1$d", updateIntervalMs);
            locationProvider.setInterval(updateIntervalMs);
        } else if (updateIntervalMs == 1000 && mapData.getMapMessages().isEmpty()) {
            updateIntervalMs = 5 * 1000;
            logger.debug("Setting the location update interval to: %1$d", updateIntervalMs);
            locationProvider.setInterval(updateIntervalMs);
        }
    }

    void addListener(MatchListener listener) {
        synchronized (lock) {
            this.listeners.add(listener);
        }
    }

    int getUpdateInterval() {
        return updateIntervalMs;
    }

    /**
     * Emits one polyline per lane of every cached intersection map, flagged as matched when the
     * lane equals a segment in the current lane matches. With no current match, every polyline is
     * unmatched.
     */
    List<WorldviewPolyline> getPolylines() {
        List<WorldviewPolyline> polylines = new ArrayList<>();

        for (DetectorList detectorList : this.mapData.getMapMessages().values()) {
            for (IntersectionMap intersectionMap : detectorList.getIntersectionMaps()) {
                for (Lane lane : intersectionMap.getLanes()) {
                    Polyline positions = lane.getSegment();
                    boolean matched = false;
                    if (matchedLanes != null) {
                        for (SegmentMatch<Lane> match : matchedLanes) {
                            if (lane.equals(match.getSegment())) {
                                matched = true;
                            }
                        }
                    }
                    polylines.add(new MatchedRoutePolyline(positions, matched));
                }
            }
        }
        Collections.sort(polylines, this.polylineComparator);
        return polylines;
    }

    boolean hasMapData() {
        return !this.mapData.getMapMessages().isEmpty();
    }

    /**
     * Messages are keyed by signal group id, so a signal group connected to several matched lanes
     * is reported once, from the first lane that reaches it.
     */
    List<TrafficLightInfoMessage> getTrafficLightMessages() {
        Map<Long, TrafficLightInfoMessage> messages = new HashMap<>();
        try {
            if (intersection != null && matchedLanes != null) {
                com.obvitor.tt2sdk.trafficlight.spat.Intersection spat = null;
                String lspName = "";
                long msgCount = 0;
                long timeStamp = 0;

                // Stops at the first SPaT message that knows this intersection id. The count,
                // timestamp and name are overwritten on every pass, but they are only used when
                // such a message was found.
                for (ObjectCollection spatMessage : mapData.getSpatMessages()) {
                    spat = spatMessage.getIntersectionById(intersection.getId());
                    msgCount = spatMessage.getStart();
                    timeStamp = spatMessage.getEnd();
                    lspName = spatMessage.getName();
                    if (spat != null) {
                        break;
                    }
                }

                if (spat != null && !matchedLanes.isEmpty()) {
                    // The intersection's general limit is the fallback target speed when a lane's
                    // limit list has no entry that applies.
                    float maxSpeed = intersection.getGeneralSpeedLimit();

                    // Only lanes on the approach of the first ingress lane (best score first) are
                    // reported; -1 means none of the matched lanes is an ingress approach, and no
                    // message is built.
                    long laneId = findActiveLaneId(matchedLanes);
                    if (laneId >= 0) {
                        long now = TT2Api.getCurrentTime().getTime();
                        for (SegmentMatch<Lane> laneMatch : matchedLanes) {
                            if (laneMatch.getSegment().getIngressApproachNumber() == laneId) {
                                for (SignalGroup signalGroup : laneMatch.getSegment().getConnectedSignalGroups()) {
                                    if (!messages.containsKey(signalGroup.getId())) {
                                        com.obvitor.tt2sdk.trafficlight.spat.State state = spat.getStateById(signalGroup.getId());

                                        ReasonForWaiting reason = ReasonForWaiting.UNKNOWN;
                                        TrafficLightState greenState = TrafficLightState.DARK;
                                        int minTime = -1;
                                        int maxTime = -1;
                                        int sigmaTime = -1;
                                        float currentLimit = 0;
                                        boolean permissive = false;

                                        MatchPosition position = laneMatch.getMatchPosition();
                                        // The distance along the matched lane is reported
                                        // unchanged, while the lines below extrapolate it to the
                                        // present for the speed calculations.
                                        double distance = laneMatch.getDistanceAlongSegmentMeters();
                                        // the reported distance is the matched one, the extrapolated one drives the speeds
                                        double matchedDistance = distance;
                                        // Extrapolates with the speed from the last fix. For
                                        // example, 50 m matched, 10 m/s and 2 s since the fix
                                        // gives 30 m; a result below zero is clamped to 0.
                                        double time = (System.currentTimeMillis() - lastUpdateTime) / 1000.0;
                                        distance -= speed * time;
                                        if (distance < 0) {
                                            distance = 0;
                                        }

                                        float targetSpeed = getTargetSpeed(maxSpeed, distance, laneMatch.getSegment().getMaxSpeedList());

                                        // -1 stands for no change time in this message's timing
                                        // fields.
                                        int absTimeChange = -1;
                                        if (state != null && !state.getTimeSpeeds().isEmpty()) {
                                            // Only the first time/speed entry of the signal state
                                            // is used.
                                            StateTimeSpeed timeline = (StateTimeSpeed) state.getTimeSpeeds().get(0);
                                            currentLimit = timeline.getSpeedAt(distance);
                                            reason = timeline.getReasonForWaiting();

                                            // phase ordinals map to the reported light; some phases also set the permissive flag
                                            switch (timeline.getEventState().ordinal()) {
                                                case 2:
                                                    greenState = TrafficLightState.FLASHING_RED;
                                                    permissive = true;
                                                    break;
                                                case 3:
                                                    greenState = TrafficLightState.RED;
                                                    break;
                                                case 4:
                                                    greenState = TrafficLightState.RED_AND_AMBER;
                                                    break;
                                                case 5:
                                                    greenState = TrafficLightState.GREEN;
                                                    permissive = true;
                                                    break;
                                                case 6:
                                                    greenState = TrafficLightState.GREEN;
                                                    break;
                                                case 7:
                                                    greenState = TrafficLightState.AMBER;
                                                    permissive = true;
                                                    break;
                                                case 8:
                                                    greenState = TrafficLightState.AMBER;
                                                    break;
                                                case 9:
                                                    greenState = TrafficLightState.FLASHING_AMBER;
                                                    permissive = true;
                                                    break;
                                                default:
                                                    break;
                                            }

                                            if (timeline.getChangeTime() >= 0) {
                                                // Milliseconds from now until the announced change,
                                                // truncated to int; a change time already in the
                                                // past gives a negative value.
                                                absTimeChange = (int) (timeline.getChangeTime() - now);
                                            }
                                            if (timeline.getMinTime() >= 0) {
                                                minTime = (int) timeline.getMinTime();
                                            }
                                            if (timeline.getMaxTime() >= 0) {
                                                maxTime = (int) timeline.getMaxTime();
                                            }
                                            // Unlike the min and max times, a sigma of exactly 0
                                            // is treated as absent and stays -1.
                                            if (timeline.getSigmaTime() > 0) {
                                                sigmaTime = (int) timeline.getSigmaTime();
                                            }
                                        }

                                        boolean leftTurn = false;
                                        boolean rightTurn = false;
                                        boolean straight = false;

                                        // A signal group may allow several maneuvers, and each
                                        // allowed one sets its own flag; maneuver types not listed
                                        // are ignored.
                                        for (ManeuverType movement : signalGroup.getAllowedManeuverTypes()) {
                                            switch (movement) {
                                                case MANEUVER_LEFT_ALLOWED:
                                                    leftTurn = true;
                                                    break;
                                                case MANEUVER_RIGHT_ALLOWED:
                                                    rightTurn = true;
                                                    break;
                                                case MANEUVER_STRAIGHT_ALLOWED:
                                                    straight = true;
                                                    break;
                                            }
                                        }

                                        // The event type is derived before the speeds are capped,
                                        // from the uncapped target and current limit.
                                        int eventType = SignInfoTypeMapper.getEventType(targetSpeed, currentLimit);
                                        // lowerLimit becomes the smaller of the two speeds and
                                        // targetSpeed is unchanged. With target 13.9 and current
                                        // 8, lower is 8. With current 20, both become 13.9.
                                        float lowerLimit = currentLimit;
                                        if (lowerLimit > targetSpeed) {
                                            lowerLimit = targetSpeed;
                                            targetSpeed = lowerLimit;
                                        }

                                        // The message position is the intersection's reference
                                        // point, not a point on the lane.
                                        Point location = intersection.getReferencePoint();

                                        TrafficLightManeuver allowedManeuver =
                                                TrafficLightManeuver.create(straight, leftTurn, rightTurn);
                                        // Only the BEFORE match position counts as past the stop
                                        // line.
                                        final boolean passedStopLine = position == MatchPosition.BEFORE;

                                        TrafficLightInfoMessage message =
                                                TrafficLightInfoMessage.create(eventType, msgCount, timeStamp, lspName,
                                                        location, targetSpeed, lowerLimit, (int) matchedDistance, greenState, allowedManeuver,
                                                        absTimeChange, sigmaTime, minTime, maxTime, reason, permissive, passedStopLine,
                                                        (int) signalGroup.getId());
                                        logger.verbose("Reporting TrafficLightInfoMessage: %1$s", message);
                                        messages.put(signalGroup.getId(), message);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            logger.error(ex, "Failed to create trafficlight message");
        }
        return new ArrayList<>(messages.values());
    }

    /**
     * Only the intersection is cleared, so getTrafficLightMessages returns nothing until the next
     * update. That update then treats the best match as a new intersection and re-subscribes SPaT.
     */
    public void reset() {
        this.intersection = null;
    }

    /**
     * Returns the approach number of the first ingress lane in list order, or -1 when no lane is
     * an ingress approach.
     */
    private long findActiveLaneId(List<SegmentMatch<Lane>> laneMatches) {
        for (SegmentMatch<Lane> laneMatch : laneMatches) {
            if (laneMatch.getSegment().isIngressApproach()) {
                return laneMatch.getSegment().getIngressApproachNumber();
            }
        }
        return -1;
    }

    /**
     * Walks the limits in list order while the distance lies beyond each entry's distance, keeping
     * that entry's speed. For example, with (20 m, 8) and (100 m, 14), 50 m gives 8 and 10 m gives
     * maxSpeed. An empty list gives maxSpeed, and a single entry applies at any distance.
     */
    private float getTargetSpeed(float maxSpeed, double distance, List<SpeedLimit> configuredSpeedLimits) {
        float previousLimit;
        float laneEgressSpeedLimit;

        // a single configured limit always applies
        if (configuredSpeedLimits.size() == 1) {
            return configuredSpeedLimits.get(0).getSpeedInMps();
        }

        int i = 0;
        previousLimit = laneEgressSpeedLimit = maxSpeed;
        while (i < configuredSpeedLimits.size() && !(distance <= configuredSpeedLimits.get(i).getDistance())) {
            laneEgressSpeedLimit = configuredSpeedLimits.get(i).getSpeedInMps();
            previousLimit = laneEgressSpeedLimit;
            i++;
        }
        return previousLimit;
    }

    /**
     * Never notifies listeners; use updateMatchesNotifying with true for that.
     */
    public void updateMatches(LocationHistory locationHistory, List<MessageStream> streams, long timestamp,
                               Quadkey tile, TurnIntention intention) {
        updateMatchesNotifying(locationHistory, streams, timestamp, tile, intention, false);
    }

    public void updateMatchesNotifying(LocationHistory locationHistory, List<MessageStream> streams, long timestamp,
                                       Quadkey tile, TurnIntention intention, boolean withSpatSubscription) {
        logger.debug("updateMatches(): " + mapData.getMapMessages());

        // The interval is adjusted before matching, so it follows whether map data is cached now.
        updateLocationInterval();

        // Stored for getTrafficLightMessages to extrapolate the lane distance; requires a current
        // location in the history.
        this.lastUpdateTime = locationHistory.getLastUpdateMillis();
        this.speed = locationHistory.getCurrent().getSpeed();

        List<MapMatch> matches = new ArrayList<>();
        for (DetectorList detectorList : this.mapData.getMapMessages().values()) {
            matches.addAll(findLaneMatches(detectorList, locationHistory));
        }

        // Must be read before matchedLanes is overwritten, because it decides whether old SPaT
        // subscriptions are dropped.
        boolean previouslyMatched = matchedLanes != null;

        // Sorting by MapMatch order puts the best candidate at index 0, and listeners also receive
        // the list in this order.
        Collections.sort(matches);

        MapMatch bestMatch = matches.isEmpty() ? null : matches.get(0);

        if (bestMatch != null) {
            boolean wasMatched = this.matched;
            this.matched = bestMatch.matched;
            // SPaT is cleared and resubscribed when the intersection id changes. A change of the
            // matched flag to true on the same intersection also resubscribes.
            if (intersection == null || bestMatch.intersection.getId() != intersection.getId()
                    || (matched && !wasMatched)) {
                // The intersection is stored before updateSpatMessages runs, because that method
                // builds the topic from it.
                intersection = bestMatch.intersection;
                mapData.clearSpat();
                updateSpatMessages(previouslyMatched, streams);
            }
            // The lanes are replaced on every update, even when the intersection and subscription
            // stay the same.
            matchedLanes = bestMatch.lanes;

            if (!listeners.isEmpty() && withSpatSubscription) {
                for (MatchListener listener : listeners) {
                    listener.onMatchUpdated(timestamp, matches, intention);
                }
            }
        } else {
            // With no candidate, all match state and cached SPaT are dropped. Subscriptions are
            // only removed if there was a match before, so repeated no-match updates do not touch
            // the client.
            matchedLanes = null;
            intersection = null;
            mapData.clearSpat();

            if (previouslyMatched) {
                updateSpatMessages(true, streams);
            }

            if (!listeners.isEmpty() && withSpatSubscription) {
                for (MatchListener listener : listeners) {
                    listener.onNoMatch(timestamp);
                }
            }
        }
    }

    /**
     * Builds one MapMatch per intersection with at least one matching lane. After sorting with
     * SegmentMatchScoreComparator, the first lane supplies the ingress flag and the score used to
     * rank intersections against each other.
     */
    private List<MapMatch> findLaneMatches(DetectorList detectorList, LocationHistory locationHistory) {

        List<MapMatch> matches = new ArrayList<>();

        for (IntersectionMap intersectionMap : detectorList.getIntersectionMaps()) {

            List<SegmentMatch<Lane>> laneMatch = laneMatcher.match(intersectionMap.getLanes(),
                    locationHistory);

            if (!laneMatch.isEmpty()) {
                Collections.sort(laneMatch, new SegmentMatchScoreComparator());
                for (SegmentMatch<Lane> match : laneMatch) {
                    logger.debug("MAP match intersection:" + intersectionMap.getId() + " lane id: "
                            + match.getSegment().getId() + " found @" +
                            match.getDistanceAlongSegmentMeters() + " , score " + match.getScore());
                }
                matches.add(new MapMatch(laneMatch, intersectionMap,
                        laneMatch.get(0).getSegment().isIngressApproach(), laneMatch.get(0).getScore()));
            }
        }
        return matches;
    }

    /**
     * Old SPaT subscriptions are removed only if a match existed and the client still holds some.
     * A new subscription is made only for an ingress match, on each SPaT stream whose topic equals
     * the intersection's stream name with every "map" replaced by "spat". That subscription also
     * carries the intersection's topic id.
     */
    private void updateSpatMessages(boolean previouslyLoaded, List<MessageStream> streams) {
        if (previouslyLoaded && messageChannel.hasSubscriptions(MessageType.SPAT)) {
            messageChannel.unsubscribeAll(MessageType.SPAT);
        }

        if (intersection != null && matched) {
            String createTopic = intersection.getStreamName().replaceAll("map", "spat");
            for (MessageStream stream : streams) {
                if (stream.getType() == MessageType.SPAT && stream.getTopic().equals(createTopic)) {
                    messageChannel.subscribe(MessageBuilder.build(stream, Long.toString(intersection.getTopicId())));
                }
            }
        }
    }

    /**
     * Null until a match is found, and again after a no-match update or reset.
     */
    IntersectionMap getIntersection() {
        return intersection;
    }
}
