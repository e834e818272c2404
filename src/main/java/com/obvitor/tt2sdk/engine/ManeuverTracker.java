/*
 * Tracks one pass through an intersection at a time, using the map-match callbacks. When the best
 * match is an ingress lane, it records the intersection and lane and, with self-learning on,
 * stages the learned maneuver as pending. A later match on a non-ingress lane of that same
 * intersection builds a maneuver from the stored ingress lane to that lane, stores it when
 * learning is on, and clears the pending maneuver. Losing the match resets both ids. The two id
 * fields carry state between callbacks.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Follows the vehicle through intersections. On an ingress lane it predicts the maneuver from the
 * self-learned ones; once the vehicle is on an egress lane of the same intersection, it learns the
 * maneuver it made (when VIM self-learning is on).
 */
@Singleton
public class ManeuverTracker implements TrafficLightManager.MatchListener {

    /**
     * Marks an id field as unset. A real id of -1 could not be told apart from this value.
     */
    private static final long NONE = -1;

    private final RouteManagerImpl routeManager;
    private final AppLogger logger;
    private long intersectionId = NONE;
    private long ingressLaneId = NONE;

    @Inject
    ManeuverTracker(RouteManagerImpl routeManager, AppLogger logger) {
        this.routeManager = routeManager;
        this.logger = logger;
    }

    @Override
    public void onNoMatch(long timeMillis) {
        intersectionId = NONE;
        ingressLaneId = NONE;
        routeManager.setPendingManeuver(null);
    }

    @Override
    public void onMatchUpdated(long timeMillis, List<TrafficLightManager.MapMatch> mapMatches, TurnIntention intention) {
        // Only the first match and its first lane are used. An empty list, or a best match with no
        // lanes, counts as a lost match and resets the state.
        if (mapMatches.isEmpty() || mapMatches.get(0).getLanes().isEmpty()) {
            onNoMatch(timeMillis);
            return;
        }
        TrafficLightManager.MapMatch best = mapMatches.get(0);
        long id = best.getIntersection().getId();
        Lane lane = best.getLanes().get(0).getSegment();
        if (lane.isIngressApproach()) {
            intersectionId = id;
            ingressLaneId = lane.getId();
            if (routeManager.isVimSelfLearning()) {
                // findSelfLearnedVim can return null when nothing has been learned for this lane.
                // The null then clears the pending maneuver.
                routeManager.setPendingManeuver(routeManager.findSelfLearnedVim(id, ingressLaneId));
            }
        } else if (id == intersectionId && ingressLaneId != NONE) {
            // Reached only for a non-ingress lane of the intersection entered last. For example,
            // ingress lane 3 and then lane 7 at intersection 12 give the maneuver (12, 3, 7).
            VehicleIntersectionManeuver maneuver = VehicleIntersectionManeuver.create(id, ingressLaneId, lane.getId());
            if (routeManager.isVimSelfLearning()) {
                logger.debug("Learned maneuver " + maneuver);
                // The first pass through this ingress lane adds the maneuver. Later passes update
                // the stored one.
                if (routeManager.findSelfLearnedVim(id, ingressLaneId) == null) {
                    routeManager.addSelfLearnedVim(maneuver, ingressLaneId);
                } else {
                    routeManager.updateSelfLearnedVim(maneuver, ingressLaneId);
                }
            }
            // Clearing only the ingress lane makes the learning happen once. Further non-ingress
            // matches at the same intersection skip this branch until a new ingress lane is seen.
            ingressLaneId = NONE;
            routeManager.setPendingManeuver(null);
        }
    }
}
