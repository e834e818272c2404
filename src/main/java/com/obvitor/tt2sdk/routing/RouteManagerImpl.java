/*
 * Fronts a RouteStore: storage calls pass straight through, while this class keeps session state
 * the store does not hold. That state is two feature flags, whether the selection was made
 * manually, a pending maneuver, and the active route with its maneuver. Changes are reported to
 * registered RouteListener instances. setSelectedRoute marks the selection as manual, which turns
 * selectRoute into a no-op until deselectSelectedRoute clears the mark. Methods that notify
 * listeners do so on the calling thread, before their fields are updated.
 */
package com.obvitor.tt2sdk.routing;

import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.RouteListener;
import com.obvitor.tt2sdk.service.route.RouteManager;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manager supporting management of routes and vehicle intersection maneuvers (vims).
 */
@Singleton
public class RouteManagerImpl implements RouteManager {

	/**
	 * Add, remove and copy are done under listenerLock.
	 */
	private final Set<RouteListener> routeListeners = new HashSet<>();
	private final Object listenerLock = new Object();


	/**
	 * Both flags are only stored and read back; no method in this class branches on them.
	 */
	private boolean vimSelfLearning;
	private boolean routeAutoSelection;

	/**
	 * Set to true by setSelectedRoute when the route is found, and back to false only by
	 * deselectSelectedRoute; while true, selectRoute does nothing.
	 */
	private boolean routeSelectedManually;
	private VehicleIntersectionManeuver pendingManeuver;


	private Route activeRoute;
	private VehicleIntersectionManeuver activeManeuver;
	private final RouteStore routeRepository;

	@Inject
	public RouteManagerImpl(RouteStore routeRepository) {
		this.routeRepository = routeRepository;
	}

	@Override
	public void addRoute(Route route) {
		routeRepository.addRoute(route);
	}

	public void updateSelfLearnedVim(
		VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressApproach) {
		routeRepository.updateSelfLearnedVim(vehicleIntersectionManeuver, ingressApproach);
	}

	@Override
	public void clearSelfLearnedVimSet() {
		routeRepository.clearSelfLearnedVimSet();
		// The pending maneuver is dropped along with the learned set.
		pendingManeuver = null;
	}

	@Override
	public void deleteRoute(UUID routeId) {
		routeRepository.deleteRoute(routeId);
	}

	@Override
	public void deselectSelectedRoute() {
		routeRepository.deselectSelectedRoute();
		routeSelectedManually = false;
		// Only an existing active route is cleared; listeners receive the maneuver that was active
		// as a deviation.
		if (activeRoute != null) {
			clearActiveRoute(activeManeuver);
		}

	}

	@Override
	public Route getActiveRoute() {
		return activeRoute;
	}

	@Override
	public VehicleIntersectionManeuver getActiveVehicleIntersectionManeuver() {
		return activeManeuver;
	}

	@Override
	public Route getRouteById(UUID routeId) {
		return routeRepository.getRouteById(routeId);
	}

	@Override
	public Collection<Route> getRoutes() {
		return routeRepository.getRoutes();
	}

	@Override
	public Route getSelectedRoute() {
		return routeRepository.getSelectedRoute();
	}

	@Override
	public Set<VehicleIntersectionManeuver> getSelfLearnedVimSet() {
		return routeRepository.getSelfLearnedVimSet();
	}

	@Override
	public void registerRouteListener(RouteListener routeListener) {
		synchronized (listenerLock) {
			routeListeners.add(routeListener);
		}
	}

	@Override
	public void setRouteAutoSelection(boolean routeAutoSelection) {
		this.routeAutoSelection = routeAutoSelection;
	}

	@Override
	public void setSelectedRoute(UUID routeId) {
		Route routeSet = routeRepository.setSelectedRoute(routeId);
		routeRepository.getSelectedRoute();
		// An unknown id leaves the store's previous selection unchanged, sends no notification and
		// does not set the manual mark.
		if (routeSet != null) {
			notifySelectedRouteChanged(routeSet);
			routeSelectedManually = true;
		}
	}

	@Override
	public void setVimSelfLearning(boolean vimSelfLearning) {
		this.vimSelfLearning = vimSelfLearning;
	}

	@Override
	public void unregisterRouteListener(RouteListener routeListener) {
		synchronized (listenerLock) {
			routeListeners.remove(routeListener);
		}
	}

	@Override
	public void updateRoute(Route route) {
		routeRepository.updateRoute(route);
	}

	public void addSelfLearnedVim(
		VehicleIntersectionManeuver vehicleIntersectionManeuver, long ingressLaneId) {
		routeRepository.addSelfLearnedVim(vehicleIntersectionManeuver, ingressLaneId);
	}

	public Route findRouteForManeuver(long intersectionId, long ingressLaneId) {
		return routeRepository.findRouteForManeuver(intersectionId, ingressLaneId);
	}

	public VehicleIntersectionManeuver findSelfLearnedVim(long intersectionId, long ingressLaneId) {
		return routeRepository.findSelfLearnedVim(intersectionId, ingressLaneId);
	}

	public VehicleIntersectionManeuver getPendingManeuver() {
		return pendingManeuver;
	}

	public boolean isVimSelfLearning() {
		return vimSelfLearning;
	}

	public boolean isRouteAutoSelection() {
		return routeAutoSelection;
	}

	public boolean isRouteSelected() {
		return routeSelectedManually;
	}

	/**
	 * Shares the store call and notification of setSelectedRoute, but is skipped after a manual
	 * selection and never sets routeSelectedManually itself.
	 */
	public void selectRoute(UUID routeId) {
		if (!routeSelectedManually) {
			Route routeSet = routeRepository.setSelectedRoute(routeId);
			if (routeSet != null) {
				notifySelectedRouteChanged(routeSet);
			}
		}
	}

	public void setPendingManeuver(VehicleIntersectionManeuver pendingManeuver) {

		this.pendingManeuver = pendingManeuver;
	}

	public void setActiveRoute(Route activeRoute, VehicleIntersectionManeuver activeManeuver) {

		// Listeners run before the fields change, so getActiveRoute called from inside
		// activeRouteChanged still returns the previous route.
		notifyRouteChanged(activeRoute, activeManeuver);

		this.activeRoute = activeRoute;
		this.activeManeuver = activeManeuver;
	}

	public void clearActiveRoute(VehicleIntersectionManeuver activeManeuver) {

		// Same order as setActiveRoute: during vehicleDeviatedOffSelectedRoute the old active
		// route is still set, and listeners receive the argument, not the field.
		notifyVehicleDeviated(activeManeuver);

		this.activeRoute = null;
		this.activeManeuver = null;
	}


	/**
	 * Listeners are notified from a copy of the listener set taken under listenerLock, so a
	 * listener may register or unregister from inside a callback.
	 */
	private void notifyRouteChanged(Route route, VehicleIntersectionManeuver vehicleIntersectionManeuver) {
		if (!routeListeners.isEmpty()) {
			for (RouteListener routeListener : copyRouteListeners()) {
				routeListener.activeRouteChanged(route, vehicleIntersectionManeuver);
			}
		}
	}

	private void notifySelectedRouteChanged(Route route) {
		if (!routeListeners.isEmpty()) {
			for (RouteListener routeListener : copyRouteListeners()) {
				routeListener.selectedRouteChanged(route);
			}
		}
	}

	private void notifyVehicleDeviated(VehicleIntersectionManeuver vehicleIntersectionManeuver) {
		if (!routeListeners.isEmpty()) {
			for (RouteListener routeListener : copyRouteListeners()) {
				routeListener.vehicleDeviatedOffSelectedRoute(vehicleIntersectionManeuver);
			}
		}
	}

	/**
	 * The snapshot is a new HashSet on each call, so listeners are called in HashSet order, not in
	 * registration order.
	 */
	private Set<RouteListener> copyRouteListeners() {
		synchronized (listenerLock) {
			return new HashSet<>(routeListeners);
		}
	}
}
