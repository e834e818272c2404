package com.obvitor.tt2sdk.locationhistory;

import com.obvitor.tt2sdk.geo.Point;
import com.obvitor.tt2sdk.geo.Vector;
import com.obvitor.tt2sdk.support.BearingCalculator;
import com.obvitor.tt2sdk.location.Location;

/**
 * A filtered history of locations. The filtered location history post processes the locations of
 * an existing history and filters out jitter and noise. The resulting history of locations will
 * then be much cleaner to use for further processing.
 */
public class FilteredLocationHistory extends LocationHistory {
  public static final double SLOW_SPEED = 2; // m/s
  public static final double MIN_MOVE_DISTANCE = 20;

  private final int maxSize;
  private Location lastProcessed = null;

  /**
   * Creates a filtered location history from an existing history.
   *
   * @param source a LocationHistory
   * @param maxSize the maximum length of the history
   */
  public FilteredLocationHistory(LocationHistory source, int maxSize) {
    this.maxSize = maxSize;
    // Replays the source in order through the same distance and bearing filter.
    for (Location l : source.getLocations()) {
      addLocation(l);
    }
    // Appends the last processed location so the history ends with it even if the filter dropped
    // it. It is not appended again if it was stored, and nothing is appended for an empty source.
    if (lastProcessed != null && locations.get(locations.size() - 1) != lastProcessed) {
      locations.add(lastProcessed);
      if (locations.size() > maxSize) {
        locations.remove(0);
      }
    }
    latest = lastProcessed;
  }

  /**
   * Adds a new location to the history, if it is more than MIN_MOVE_DISTANCE away from the
   * previous location.
   *
   * @param location a location
   */
  private void addLocation(Location location) {
    // Tracks the last input separately; the inherited latest field is set after the replay.
    lastProcessed = location;

    if (locations.isEmpty()) {
      // Always add first location
      locations.add(location);
      return;
    }

    Location prev = locations.get(locations.size() - 1);

    double distanceTo = BearingCalculator.distanceMeters(prev.getLatitude(), prev.getLongitude(),
        location.getLatitude(), location.getLongitude());
    // Below SLOW_SPEED the bearing is derived from movement rather than taken from the fix.
    if (lastProcessed.getSpeed() < SLOW_SPEED) {
      // Only set the before location if we have previously traveled a (substantial) distance...
      if (distanceTo > 10 || locations.size() < 2) {
        prev = locations.get(locations.size() - 1);
      } else {
        // Moved 10 m or less since the last stored point, so the point before it gives a longer
        // baseline for the bearing.
        prev = locations.get(locations.size() - 2);
      }

      Vector newVector = Vector.between(Point.fromLocation(prev), Point.fromLocation(location));
      // Don't use the new location, but instead the location with current location's
      // lat + lon with a calculated bearing
      location = Location.create(
          lastProcessed.getLatitude(), lastProcessed.getLongitude(),
          lastProcessed.getAltitude(), lastProcessed.getAccuracy(),
          (float) newVector.bearing(), lastProcessed.getSpeed(),
          lastProcessed.getTimestamp(), lastProcessed.getTurnIntention()
      );
      lastProcessed = location;
    }

    // distanceTo was measured from the last stored point before prev was reassigned.
    if (distanceTo > MIN_MOVE_DISTANCE) {
      locations.add(location);

      // Each call adds at most one element, so one removal keeps the list within maxSize.
      if (locations.size() > maxSize) {
        // Bounded list: start removing first elements if necessary
        locations.remove(0);
      }
    }
  }
}
