package com.obvitor.tt2sdk.service.route;

/**
 * Listener that receives route related info messages.
 */
public interface RouteListener {

    /**
     * Called when the active route has changed.
     *
     * @param activeRoute the active route
     * @param activeVehicleIntersectionManeuver the active VIM (set when the active route changed for this VIM)
     */
    void activeRouteChanged(Route activeRoute, VehicleIntersectionManeuver activeVehicleIntersectionManeuver);

    /**
     * Called when the selected route has changed.
     *
     * @param selectedRoute the selected route
     */
    void selectedRouteChanged(Route selectedRoute);

    /**
     * Called when the vehicle deviates off the selected route.
     *
     * @param firstVimAfterDeviation first VIM that is not part of selected route
     */
    void vehicleDeviatedOffSelectedRoute(VehicleIntersectionManeuver firstVimAfterDeviation);
}
