/*
 * Base state for location histories: a list of stored locations, a separately kept current
 * location and a last-update time, all filled by subclasses. The list is a CopyOnWriteArrayList,
 * so each write copies the array and a reader iterating it works on a snapshot.
 */
package com.obvitor.tt2sdk.locationhistory;

import com.obvitor.tt2sdk.location.Location;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A history of locations. This base class can be subclassed to create your
 * implementation.
 */
public abstract class LocationHistory {
  protected final List<Location> locations = new CopyOnWriteArrayList<>();
  /**
   * Set apart from the list and may be a location that is not stored in it; stays null until a
   * subclass assigns it.
   */
  protected Location latest = null;
  protected long lastUpdateMillis = 0;

  public int size() {
    return locations.size();
  }

  public List<Location> getLocations() {
    return Collections.unmodifiableList(locations);
  }

  public Location getCurrent() {
    return latest;
  }

  public Location getLast() {
    if (locations.isEmpty()) {
      return null;
    }
    return locations.get(locations.size() - 1);
  }

  public Long getLastUpdateMillis() {
    return lastUpdateMillis;
  }

  /**
   * Throws IndexOutOfBoundsException on an empty history, unlike getLast, which returns null.
   */
  public Location getFirst() {
    return locations.get(0);
  }

  public boolean isEmpty() {
    return locations.isEmpty();
  }

  public List<Location> getRecent(int maximumCount) {
    if (maximumCount < 1) throw new IllegalArgumentException("maximumCount must be greater than 0");
    // For example, with 5 stored and maximumCount 3, sz is 3 and the view covers indices 2 to 4;
    // with maximumCount 10, all 5 are returned.
    int sz = maximumCount > locations.size() ? locations.size() : maximumCount;
    return Collections.unmodifiableList(locations.subList(locations.size() - sz, locations.size()));
  }
}
