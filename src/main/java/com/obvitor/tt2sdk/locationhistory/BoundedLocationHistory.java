package com.obvitor.tt2sdk.locationhistory;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Vector;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.location.Location;

/**
 * A bounded history of locations. A bounded location history will cache up to (at most)
 * {@link #maxSize} locations.
 * <p>
 * At slow speed the bearing of a new location is calculated from the previous locations. To add
 * a new location, call {@link #addLocation(Location)}.
 */
public class BoundedLocationHistory extends LocationHistory {
  public static final double SLOW_SPEED = 2; // m/s
  public static final double MIN_MOVE_DISTANCE = 20.;
  private static final double MIN_SEGMENT_DISTANCE = 20.;

  private final int maxSize;

  /**
   * maxSize is at least 1, so the single removal in addLocation keeps the list within bounds.
   */
  public BoundedLocationHistory(int maxSize) {
    if (maxSize < 1) throw new IllegalArgumentException("maximumSize must be greater than 0");
    this.maxSize = maxSize;
  }

  /**
   * Sets the location as the current location and adds it to the history if it is more than
   * MIN_SEGMENT_DISTANCE away from the previous location in the history.
   *
   * @param location a location, must not be null
   */
  public void addLocation(Location location) {
    // These are assigned before the null check, so a null argument still clears the current
    // location and updates the time before throwing.
    latest = location;
    lastUpdateMillis = System.currentTimeMillis();
    if (location == null) {
      throw new NullPointerException("location must not be null");
    }

    // The first location is stored as given, without the slow-speed bearing recalculation.
    if (locations.isEmpty()) {
      // Always add first location
      locations.add(location);
      return;
    }

    // Filter out locations that are less than MIN_SEGMENT_DISTANCE apart
    Location prev = locations.get(locations.size() - 1);

    // Measured from the last stored point, not the last reported one, so several small moves add
    // up until one lands more than MIN_SEGMENT_DISTANCE from it.
    double distanceTo = BearingCalculator.distanceMeters(
        prev.getLatitude(), prev.getLongitude(), location.getLatitude(),
        location.getLongitude()
    );

    // If we're going slow, calculate the bearing from the previous locations
    if (latest.getSpeed() < SLOW_SPEED) {
      // Below SLOW_SPEED the reported bearing is replaced by the direction of travel. Within 10 m
      // of prev, the point before it gives a longer baseline. With one stored point, prev is the
      // only choice.
      Location from;

      // If far enough away from original position ...
      if (distanceTo > 10 || locations.size() < 2) {
        // .. use prev as the previous point
        from = prev;
      } else {
        // .. else, use the position before the original position ...
        from = locations.get(locations.size() - 2);
      }

      Vector newVector = Vector.between(Point.fromLocation(from), Point.fromLocation(location));

      float newBearing;
      if (isWithinBearing(prev.getBearing(), (float) newVector.bearing())) {
        newBearing = (float) newVector.bearing();
      } else {
        newBearing = prev.getBearing();
      }

      // Don't use the new location, but instead the location with current location's
      // lat + lon with a calculated bearing
      location = Location.create(
          latest.getLatitude(), latest.getLongitude(),
          latest.getAltitude(), latest.getAccuracy(),
          newBearing, latest.getSpeed(), latest.getTimestamp(),
          latest.getTurnIntention()
      );

      // Don't forget to set the updated location (otherwise bearing will be off)
      latest = location;
    }

    // The current location was already updated above; only the list is filtered by distance.
    if (distanceTo > MIN_SEGMENT_DISTANCE) {
      locations.add(location);

      // Locations are added one at a time, so removing one element restores the bound.
      if (locations.size() > maxSize) {
        // Bounded list: start removing first elements if necessary
        locations.remove(0);
      }
    }
  }

  /**
   * Inclusive window of plus or minus 45 degrees on raw values, e.g. bearing1 90 accepts 45 to
   * 135.
   */
  private boolean isWithinBearing(float bearing1, float bearing2) {
    return (bearing2 <= bearing1 + 45) && (bearing2 >= bearing1 - 45);
  }
}
