package com.obvitor.tt2sdk.service.route;

import java.util.Collection;
import java.util.Set;
import java.util.UUID;

/**
 * Manage routes.
 */
public interface RouteManager {

    /**
     * Add a route. If a route is added with the same ID as an existing route,
     * the route will be overwritten.
     *
     * @param route the new route
     */
    void addRoute(Route route);

    /**
     * Clear the self learned Vehicle Intersection Maneuvers set
     */
    void clearSelfLearnedVimSet();

    /**
     * Delete a route.
     *
     * @param routeId the route ID of the route to delete
     */
    void deleteRoute(UUID routeId);

    /**
     * Deselect currently selected route.
     */
    void deselectSelectedRoute();

    /**
     * Get the active route. The active route depends on the vehicle's current position and deviations from the planned route.
     * May return null when there isn't an active route.
     *
     * @return the current driven route (may be null if there is no active route)
     */
    Route getActiveRoute();

    /**
     * Get the active Vehicle Intersection Maneuver. Is null when vehicle is not driving along a selected route.
     * Is updated when vehicle moves to a different VIM along the selected route.
     *
     * @return the current VIM (may be null)
     */
    VehicleIntersectionManeuver getActiveVehicleIntersectionManeuver();

    /**
     * Get route by ID.
     *
     * @param routeId the route ID
     * @return the route
     */
    Route getRouteById(UUID routeId);

    /**
     * Get all routes.
     *
     * @return all routes
     */
    Collection<Route> getRoutes();

    /**
     * Get the selected route.
     *
     * @return selected route or null when there isn't a selected route
     */
    Route getSelectedRoute();

    /**
     * Get the self learned Vehicle Intersection Maneuvers. Used for setting the routes.
     *
     * @return self learned VIMs
     */
    Set<VehicleIntersectionManeuver> getSelfLearnedVimSet();

    /**
     * Register a listener for route notifications.
     *
     * @param listener listener
     */
    void registerRouteListener(RouteListener listener);

    /**
     * Select a route from a list of routes to go with the current VIM. Only performed when there are 2 or more
     * routes. The current route can be deselected when deviating too far from the route, better information from IRS,
     * etc.
     *
     * @param enabled enable or disable route auto selection
     */
    void setRouteAutoSelection(boolean enabled);

    /**
     * Set selected route.
     *
     * @param routeId the route ID of the selected route
     */
    void setSelectedRoute(UUID routeId);

    /**
     * Enable or disable Vehicle Intersection Maneuver self learning.
     *
     * @param enabled enable or disable self learning
     */
    void setVimSelfLearning(boolean enabled);

    /**
     * Stop a registered listener from receiving route notifications.
     *
     * @param listener listener
     */
    void unregisterRouteListener(RouteListener listener);

    /**
     * Update a route. If the selected route is updated, then the changes are applied to the active route.
     *
     * @param route the updated route
     */
    void updateRoute(Route route);
}
