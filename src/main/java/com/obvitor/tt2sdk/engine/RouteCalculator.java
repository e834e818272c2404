/*
 * Keeps the route manager's active route in line with map-match updates. It takes the best match's
 * first lane and looks up a route that holds a maneuver at that intersection and lane. If there is
 * no such route, any active route is cleared. Otherwise the route may be auto-selected, and its
 * matching maneuver becomes active. Losing the match changes nothing, so the active route stays in
 * place through gaps in matching.
 */
package com.obvitor.tt2sdk.engine;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.internal.traffic.model.intersection.Lane;
import com.obvitor.tt2sdk.location.TurnIntention;
import com.obvitor.tt2sdk.routing.RouteManagerImpl;
import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the active route in step with the ingress lane the vehicle is on: the route holding a
 * maneuver for that lane becomes active (and selected, with auto selection on); a lane of no
 * route ends the active one.
 */
@Singleton
public class RouteCalculator implements TrafficLightManager.MatchListener {

    private final RouteManagerImpl routeManager;
    private final AppLogger logger;

    @Inject
    RouteCalculator(RouteManagerImpl routeManager, AppLogger logger) {
        this.routeManager = routeManager;
        this.logger = logger;
    }

    @Override
    public void onNoMatch(long timeMillis) {
    }

    @Override
    public void onMatchUpdated(long timeMillis, List<TrafficLightManager.MapMatch> mapMatches, TurnIntention intention) {
        // A best match that is not marked matched is ignored here. ManeuverTracker, by contrast,
        // treats that case as a lost match.
        if (mapMatches.isEmpty() || !mapMatches.get(0).isMatched() || mapMatches.get(0).getLanes().isEmpty()) {
            return;
        }
        TrafficLightManager.MapMatch best = mapMatches.get(0);
        long intersectionId = best.getIntersection().getId();
        Lane lane = best.getLanes().get(0).getSegment();
        Route route = routeManager.findRouteForManeuver(intersectionId, lane.getId());
        if (route == null) {
            if (routeManager.getActiveRoute() != null) {
                routeManager.clearActiveRoute(routeManager.getActiveVehicleIntersectionManeuver());
            }
            return;
        }
        // Auto selection only fills an empty selection. A route that is already selected, even a
        // different one, is left as it is.
        if (routeManager.isRouteAutoSelection() && !routeManager.isRouteSelected()) {
            routeManager.selectRoute(route.getRouteId());
        }
        // The route was found by this intersection and lane, so the loop is expected to hit a
        // maneuver. If none matches, nothing is activated.
        for (VehicleIntersectionManeuver maneuver : route.getVehicleIntersectionManeuvers()) {
            if (maneuver.getIntersectionId() == intersectionId && maneuver.getIngressLaneId() == lane.getId()) {
                // Comparing with the active maneuver means the route is set and logged only when
                // the maneuver changes, not on every update while the vehicle stays on the same
                // lane.
                if (!maneuver.equals(routeManager.getActiveVehicleIntersectionManeuver())) {
                    logger.debug("Route " + route.getName() + " active for " + maneuver);
                    routeManager.setActiveRoute(route, maneuver);
                }
                return;
            }
        }
    }
}
