/*
 * Keeps routes in a HashMap keyed by each route's own id, a separately held selected route, and a
 * set of self-learned maneuvers, each tagged with the ingress lane it was stored for. Route
 * lookups by maneuver scan every stored route's maneuver list through findManeuver. Self-learned
 * maneuvers are matched by the pair of ingress lane id and the maneuver's intersection id.
 */
package com.obvitor.tt2sdk.routing;

import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Repository to store routes and self learned vehicle intersection maneuvers in memory.
 */
public class InMemoryRouteRepository implements RouteStore {

	/**
	 * Key is route.getRouteId(), so addRoute and updateRoute behave the same: a route with an
	 * existing id replaces the earlier one.
	 */
	private final Map<UUID, Route> routesById = new HashMap<>();
	private final Set<SelfLearnedVimEntry> selfLearnedVims = new HashSet<>();
	private Route selectedRoute;


	@Override
	public Route findRouteForManeuver(long intersectionId, long ingressLaneId) {
		Collection<Route> routes = getRoutes();
		if (routes == null || routes.isEmpty()) {
			return null;
		}
		List<Route> foundRoutes = new ArrayList<>();
		for (Route route : routes) {
			VehicleIntersectionManeuver foundManeuver = findManeuver(intersectionId, ingressLaneId, route
				.getVehicleIntersectionManeuvers());
			if (foundManeuver != null) {
				foundRoutes.add(route);
			}
		}
		// Only a unique match counts: if routes A and B both hold a maneuver for intersection 7,
		// lane 3, the list has two entries and null is returned, the same as for no match.
		if (foundRoutes.size() == 1) {
			return foundRoutes.get(0);
		}
		return null;
	}

	@Override
	public void addRoute(Route route) {
		routesById.put(route.getRouteId(), route);
	}


	@Override
	public void updateSelfLearnedVim(
		VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressApproach) {
		for (SelfLearnedVimEntry selfLearnedVim : selfLearnedVims) {
			if (selfLearnedVim.getIngressLaneId() == ingressApproach
				&& selfLearnedVim.getManeuver().getIntersectionId() == vehicleIntersectionManeuver
				.getIntersectionId()) {
				// Leaving the loop right after changing the set means the iterator is never
				// advanced over the modified HashSet, which would throw
				// ConcurrentModificationException. If no entry matches, the maneuver is not
				// stored.
				selfLearnedVims.remove(selfLearnedVim);
				selfLearnedVims.add(SelfLearnedVimEntry.create(ingressApproach, vehicleIntersectionManeuver));
				break;
			}
		}
	}


	@Override
	public void clearSelfLearnedVimSet() {
		selfLearnedVims.clear();
	}


	@Override
	public void deleteRoute(UUID routeId) {
		if (routesById.size() > 0) {
			routesById.remove(routeId);
		}
	}

	@Override
	public void deselectSelectedRoute() {
		selectedRoute = null;
	}

	@Override
	public Route getRouteById(UUID routeId) {
		return routesById.get(routeId);
	}

	@Override
	public Collection<Route> getRoutes() {
		// Returns the map's live values view, so later adds and deletes show through it.
		return routesById.values();
	}

	@Override
	public Route getSelectedRoute() {
		return selectedRoute;
	}

	@Override
	public Set<VehicleIntersectionManeuver> getSelfLearnedVimSet() {
		// Builds a fresh set on each call, so changing the returned set leaves the stored entries
		// alone; the ingress lane ids are not included.
		Set<VehicleIntersectionManeuver> vehicleIntersectionManeuvers = new HashSet<>();
		for (SelfLearnedVimEntry selfLearnedVim : selfLearnedVims) {
			vehicleIntersectionManeuvers.add(selfLearnedVim.getManeuver());
		}
		return vehicleIntersectionManeuvers;
	}

	@Override
	public Route setSelectedRoute(UUID routeId) {
		// An unknown id keeps the previous selection and returns it, which may be null.
		Route selectedRouteTemp = routesById.get(routeId);
		if (selectedRouteTemp != null) {
			selectedRoute = selectedRouteTemp;
		}
		return selectedRoute;
	}

	@Override
	public void updateRoute(Route route) {
		routesById.put(route.getRouteId(), route);
	}

	@Override
	public VehicleIntersectionManeuver findSelfLearnedVim(long intersectionId, long ingressLaneId) {
		// Lane comes from the entry, intersection from the stored maneuver; with several matching
		// entries, the first one reached in HashSet order is returned.
		for (SelfLearnedVimEntry selfLearnedVim : selfLearnedVims) {
			if (selfLearnedVim.getIngressLaneId() == ingressLaneId && selfLearnedVim.getManeuver()
				.getIntersectionId() == intersectionId) {
				return selfLearnedVim.getManeuver();
			}
		}
		return null;
	}

	@Override
	public void addSelfLearnedVim(
		VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressLaneId) {
		selfLearnedVims.add(SelfLearnedVimEntry.create(ingressLaneId, vehicleIntersectionManeuver));
	}

	private VehicleIntersectionManeuver findManeuver(
		long intersectionId, long ingressLaneId,
		List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers) {

		// Matches on the maneuver's own intersection and ingress lane ids; a null or empty list
		// never matches.
		if (vehicleIntersectionManeuvers == null || vehicleIntersectionManeuvers.isEmpty()) {
			return null;
		}
		for (VehicleIntersectionManeuver vehicleIntersectionManeuver : vehicleIntersectionManeuvers) {
			if (vehicleIntersectionManeuver.getIntersectionId() == intersectionId
				&& vehicleIntersectionManeuver.getIngressLaneId() == ingressLaneId) {
				return vehicleIntersectionManeuver;
			}
		}
		return null;
	}
}
