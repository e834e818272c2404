/*
 * Holds a route's ID, name and maneuver list, rejects null for each, and defines equality, hashing
 * and text over all three. AutoValue_Route extends it with parcel support, and Route.create
 * returns that subclass.
 */
package com.obvitor.tt2sdk.service.route;

import java.util.List;
import java.util.UUID;

abstract class $AutoValue_Route extends Route {

  private final UUID routeId;
  private final String name;
  private final List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers;

  /**
   * A null argument throws NullPointerException naming that field, so no instance ever holds a
   * null. The list reference is kept as given, not copied.
   */
  $AutoValue_Route(
      UUID routeId,
      String name,
      List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers) {
    if (routeId == null) {
      throw new NullPointerException("Null routeId");
    }
    this.routeId = routeId;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (vehicleIntersectionManeuvers == null) {
      throw new NullPointerException("Null vehicleIntersectionManeuvers");
    }
    this.vehicleIntersectionManeuvers = vehicleIntersectionManeuvers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the Route getters, so any Route with an equal ID, an equal name and an
    // equal list in the same order counts as equal.
    if (o instanceof Route) {
      Route that = (Route) o;
      return ((this.routeId.equals(that.getRouteId()))
           && (this.name.equals(that.getName()))
           && (this.vehicleIntersectionManeuvers.equals(that.getVehicleIntersectionManeuvers())));
    }
    return false;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public UUID getRouteId() {
    return routeId;
  }

  @Override
  public List<VehicleIntersectionManeuver> getVehicleIntersectionManeuvers() {
    return vehicleIntersectionManeuvers;
  }

  @Override
  public int hashCode() {
    // For each field in turn, multiplies by 1000003 and then XORs in that field's hash. Overflow
    // wraps, and using the same fields as equals keeps the two consistent.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= routeId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= vehicleIntersectionManeuvers.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "Route{"
         + "routeId=" + routeId + ", "
         + "name=" + name + ", "
         + "vehicleIntersectionManeuvers=" + vehicleIntersectionManeuvers
        + "}";
  }

}
