/*
 * Stores routes and self-learned maneuvers in an Android SQLite database through a requery
 * EntityDataStore, converting between the stored entities and the service types Route and
 * VehicleIntersectionManeuver. A route is written as RouteData with one VimData per maneuver that
 * carries its list position, and it is read back sorted by sequence number. Self-learned maneuvers
 * are SelfLearnedVimData rows looked up by intersection id and ingress approach number. Selection
 * is a flag on RouteData, and setSelectedRoute clears a selected row before setting a new one.
 * Every public method catches PersistenceException and logs a warning, then returns null, a
 * possibly incomplete collection, or nothing.
 */
package com.obvitor.tt2sdk.routing;

import android.content.Context;

import com.obvitor.tt2sdk.applog.AppLogger;
import com.obvitor.tt2sdk.service.route.Route;
import com.obvitor.tt2sdk.service.route.VehicleIntersectionManeuver;

import io.requery.Persistable;
import io.requery.PersistenceException;
import io.requery.android.sqlite.DatabaseSource;
import io.requery.sql.EntityDataStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class RouteRepository implements RouteStore {

  /**
   * Built once in the constructor; every query and write in this class goes through it.
   */
  private final EntityDataStore<Persistable> dataStore;

  private final AppLogger logger;

  public RouteRepository(Context context, AppLogger logger) {
    // The source is closed when the try block ends, after its configuration has been handed to the
    // store; 1 is passed as the database version.
    try (DatabaseSource source = new DatabaseSource(context, RoutingModels.model, 1)) {
      this.dataStore = new EntityDataStore<>(source.getConfiguration());
    }
    this.logger = logger;
  }

  private static Route toRoute(RouteData routeData) {
    // The entity's collection is copied before sorting so it is not reordered in place; sorting by
    // sequence number gives the maneuver order, e.g. stored numbers 2, 0, 1 are read as 0, 1, 2.
    List<RouteManeuverEntity> vims = new ArrayList<>(routeData.getVims());
    Collections.sort(vims, (v1, v2) -> Integer.compare(
        v1.getSequenceNumber(),
        v2.getSequenceNumber()));
    List<VehicleIntersectionManeuver> vehicleIntersectionManeuvers = new ArrayList<>(vims.size());
    for (RouteManeuverEntity vim : vims) {
      VehicleIntersectionManeuver vehicleIntersectionManeuver = VehicleIntersectionManeuver.create(
          vim.getIntersectionId(),
          vim.getIngressLaneId(),
          vim.getEgressLaneId()
      );
      vehicleIntersectionManeuvers.add(vehicleIntersectionManeuver);
    }
    return Route.create(
        routeData.getRouteId(),
        routeData.getName(),
        vehicleIntersectionManeuvers
    );
  }

  private static RouteData toRouteEntity(Route route) {
    RouteData routeData = new RouteData();

    routeData.setName(route.getName());
    routeData.setRouteId(route.getRouteId());

    // The loop index becomes indexInRoute, so the first maneuver is stored as 0 and the route's
    // list order is kept.
    for (int i = 0; i < route.getVehicleIntersectionManeuvers().size(); i++) {
      VehicleIntersectionManeuver vehicleIntersectionManeuver = route
          .getVehicleIntersectionManeuvers()
          .get(i);
      VimData vimData = new VimData();

      vimData.setIndexInRoute(i);
      vimData.setIntersectionId(vehicleIntersectionManeuver.getIntersectionId());
      vimData.setIngressLaneId(vehicleIntersectionManeuver.getIngressLaneId());
      vimData.setEgressLaneId(vehicleIntersectionManeuver.getEgressLaneId());

      routeData.getVims().add(vimData);
    }

    return routeData;
  }

  private static VehicleIntersectionManeuver toVehicleIntersectionManeuver(SelfLearnedVimData vimEntity) {
    return VehicleIntersectionManeuver.create(
        vimEntity.getIntersectionId(),
        vimEntity.getIngressLaneId(),
        vimEntity.getEgressLaneId()
    );
  }

  /**
   * The approach number is stored alongside the maneuver's own ingress lane id, and findVimEntity
   * matches on the approach number, not on the lane id.
   */
  private static SelfLearnedVimData toVimEntity(
      VehicleIntersectionManeuver maneuver,
      long ingressApproachNumber) {

    SelfLearnedVimData vimEntity = new SelfLearnedVimData();

    vimEntity.setIngressApproachNumber(ingressApproachNumber);
    vimEntity.setIntersectionId(maneuver.getIntersectionId());
    vimEntity.setIngressLaneId(maneuver.getIngressLaneId());
    vimEntity.setEgressLaneId(maneuver.getEgressLaneId());

    return vimEntity;
  }

  /**
   * Returns the first row with this route id, or null when none matches.
   */
  private RouteData findRouteEntity(UUID id) {
    return dataStore.select(RouteData.class)
        .where(RouteData.ROUTE_ID.eq(id))
        .limit(1)
        .get()
        .firstOrNull();
  }

  /**
   * Returns the first row for this intersection and approach number, or null; update and find rely
   * on this pair as the lookup key.
   */
  private SelfLearnedVimData findVimEntity(long intersectionId, long ingressApproachNumber) {
    return dataStore.select(SelfLearnedVimData.class)
        .where(SelfLearnedVimData.INTERSECTION_ID.eq(intersectionId))
        .and(SelfLearnedVimData.INGRESS_APPROACH_NUMBER.eq(ingressApproachNumber))
        .limit(1)
        .get()
        .firstOrNull();
  }

  @Override
  public void addRoute(Route route) {
    try {
      // No check is made for an existing route with the same id; if the insert fails, the route is
      // not stored and the failure is only logged.
      dataStore.insert(toRouteEntity(route));
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to add new route: %1$s", e.getMessage());
    }
  }

  @Override
  public void deleteRoute(UUID id) {
    try {
      final RouteData routeEntity = findRouteEntity(id);
      if (routeEntity != null) {
        // A missing id is not an error and leaves the store unchanged.
        dataStore.delete(Collections.singleton(routeEntity));
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to delete route: %1$s", e.getMessage());
    }
  }

  @Override
  public void deselectSelectedRoute() {
    try {
      // Clears only the first row found with the selected flag set.
      RouteData routeEntity = dataStore.select(RouteData.class)
          .where(RouteData.SELECTED.eq(true))
          .limit(1)
          .get()
          .firstOrNull();
      if (routeEntity != null) {
        routeEntity.setSelected(false);
        dataStore.update(routeEntity);
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to deselect selected route: %1$s", e.getMessage());
    }
  }

  @Override
  public Route getRouteById(UUID id) {
    try {
      RouteData routeData = findRouteEntity(id);
      if (routeData != null) {
        return toRoute(routeData);
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get the route by id: %1$s", e.getMessage());
    }
    return null;
  }

  @Override
  public Collection<Route> getRoutes() {
    // A HashSet, so routes that are equal as Route values appear once, and the store's order is
    // not kept.
    Set<Route> routes = new HashSet<>();
    try {
      // If an exception is thrown partway through the loop, the routes converted so far are still
      // returned.
      for (RouteData routeData : dataStore.select(RouteData.class).get()) {
        routes.add(toRoute(routeData));
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get all routes: %1$s", e.getMessage());
    }
    return routes;
  }

  @Override
  public Route getSelectedRoute() {
    try {
      RouteData routeData = dataStore.select(RouteData.class)
          .where(RouteData.SELECTED.eq(true))
          .limit(1)
          .get()
          .firstOrNull();
      if (routeData != null) {
        return toRoute(routeData);
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get all routes: %1$s", e.getMessage());
    }
    return null;
  }

  @Override
  public Set<VehicleIntersectionManeuver> getSelfLearnedVimSet() {
    Set<VehicleIntersectionManeuver> vims = new HashSet<>();

    try {
      for (SelfLearnedVimData vimEntity : dataStore.select(SelfLearnedVimData.class).get()) {
        vims.add(toVehicleIntersectionManeuver(vimEntity));
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get self learned Vim set: %1$s", e.getMessage());
    }

    return vims;
  }

  @Override
  public Route setSelectedRoute(UUID id) {
    // Deselection runs first and catches its own errors, so an unknown id still leaves no route
    // selected and then returns null.
    deselectSelectedRoute();
    try {
      RouteData routeData = findRouteEntity(id);
      if (routeData != null) {
        routeData.setSelected(true);
        dataStore.update(routeData);
        return toRoute(routeData);
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to set a new selected route: %1$s", e.getMessage());
    }
    return null;
  }

  @Override
  public void updateRoute(Route route) {
    try {
      // Update is delete then insert of an entity rebuilt from route. Name, id and maneuvers come
      // from route, and the old selected flag is carried over.
      RouteData routeData = findRouteEntity(route.getRouteId());
      boolean selected = routeData != null && routeData.isSelected();
      if (routeData != null) {
        dataStore.delete(Collections.singleton(routeData));
      }
      RouteData newRouteData = toRouteEntity(route);
      newRouteData.setSelected(selected);
      // If the delete succeeded but this insert fails, the route is gone from the store; the
      // failure is only logged.
      dataStore.insert(newRouteData);
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to update route: %1$s", e.getMessage());
    }
  }

  @Override
  public Route findRouteForManeuver(long intersectionId, long ingressApproachNumber) {
    try {
      // The ingressApproachNumber argument is matched against the stored ingress lane id of each
      // route maneuver, and distinct keeps a route once even if several of its maneuvers match.
      List<RouteData> routes = dataStore
          .select(RouteData.class)
          .distinct()
          .join(VimData.class).on(RouteData.ID.eq(VimData.ROUTE_ID))
          .where(VimData.INTERSECTION_ID.eq(intersectionId)).and(VimData.INGRESS_LANE_ID.eq(ingressApproachNumber))
          .get()
          .toList();

      // Only a unique match is returned; zero matching routes or two or more give null.
      if (routes.size() == 1) {
        return toRoute(routes.get(0));
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get unique route for intersection id and ingress approach number: %1$s", e.getMessage());
    }

    return null;
  }

  @Override
  public VehicleIntersectionManeuver findSelfLearnedVim(long intersectionId, long ingressApproachNumber) {
    try {
      SelfLearnedVimData vimEntity = findVimEntity(intersectionId, ingressApproachNumber);
      if (vimEntity != null) {
        return toVehicleIntersectionManeuver(vimEntity);
      }
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to get Vim by intersectionId and ingressLaneId: %1$s", e.getMessage());
    }
    return null;
  }

  @Override
  public void addSelfLearnedVim(VehicleIntersectionManeuver maneuver, long ingressApproachNumber) {
    try {
      dataStore.insert(toVimEntity(maneuver, ingressApproachNumber));
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to add new Vim: %1$s", e.getMessage());
    }
  }

  @Override
  public void updateSelfLearnedVim(VehicleIntersectionManeuver maneuver, long ingressApproachNumber) {

    try {
      // The key is the maneuver's intersection id plus the given approach number; deleting first
      // keeps one row per key, but the delete and insert are separate calls, so an insert failure
      // leaves no row.
      SelfLearnedVimData vimEntity = findVimEntity(maneuver.getIntersectionId(), ingressApproachNumber);

      if (vimEntity != null) {
        dataStore.delete(vimEntity);
      }

      dataStore.insert(toVimEntity(maneuver, ingressApproachNumber));
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to update Vim: %1$s", e.getMessage());
    }

  }

  @Override
  public void clearSelfLearnedVimSet() {
    try {
      // Deletes every SelfLearnedVimData row; value() is what runs the delete statement.
      dataStore.delete(SelfLearnedVimData.class).get().value();
    } catch (PersistenceException e) {
      logger.warn(e, "Unable to clear self learned Vim set: %1$s", e.getMessage());
    }
  }

}
