package com.obvitor.tt2sdk.service.route;

import android.os.Parcelable;

import java.util.List;
import java.util.UUID;

/**
 * A route that the driver intends to drive.
 */
public abstract class Route implements Parcelable {

    /**
     * Create a Route object.
     *
     * @param routeId the route ID
     * @param name the name of the route
     * @param vehicleIntersectionManeuvers the Vehicle Intersection Maneuvers (part of this route)
     * @return route
     */
    public static Route create(UUID routeId, String name, List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers) {
        // Throws NullPointerException if routeId, name or the list is null. An empty maneuver list
        // is accepted.
        return new AutoValue_Route(routeId, name, vehicleIntersectionManeuvers);
    }

    /**
     * Id of this route.
     *
     * @return routeId
     */
    public abstract UUID getRouteId();

    /**
     * Name of this route.
     *
     * @return name
     */
    public abstract String getName();

    /**
     * Vehicle Intersection Maneuvers (part of this route).
     *
     * @return intersections
     */
    public abstract List<VehicleIntersectionManeuver> getVehicleIntersectionManeuvers();
}
