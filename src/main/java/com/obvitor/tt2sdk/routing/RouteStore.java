/*
 * Contract for a store of routes, the one selected route, and a set of self-learned vehicle
 * intersection maneuvers. Routes are added, updated, deleted and selected by UUID, while maneuvers
 * are looked up by an intersection id together with an ingress lane id.
 */
package com.obvitor.tt2sdk.routing;

import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

/**
 * Interface describing default behaviour of routing repositories.
 */
public interface RouteStore {

	/**
	 * In InMemoryRouteRepository this returns null unless exactly one route holds a matching
	 * maneuver.
	 */
	Route findRouteForManeuver(long intersectionId, long ingressLaneId);

	void addSelfLearnedVim(VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressLaneId);

	void addRoute(Route route);

	/**
	 * Looked up by the same intersection and ingress lane pair that addSelfLearnedVim and
	 * updateSelfLearnedVim take.
	 */
	VehicleIntersectionManeuver findSelfLearnedVim(long intersectionId,
		long ingressLaneId);

	void updateSelfLearnedVim(VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressLaneId);

	void clearSelfLearnedVimSet();

	void deleteRoute(UUID routeId);

	void deselectSelectedRoute();

	Route getRouteById(UUID routeId);

	Collection<Route> getRoutes();

	Route getSelectedRoute();

	Set<VehicleIntersectionManeuver> getSelfLearnedVimSet();

	/**
	 * Returns the selection after the call. In InMemoryRouteRepository, an unknown id keeps the
	 * previous selection.
	 */
	Route setSelectedRoute(UUID routeId);

	void updateRoute(Route route);
}
