package com.obvitor.tt2sdk.locationhistory;

import com.obvitor.tt2sdk.location.Location;

import java.util.List;

/**
 * A seeded history of locations. The history starts with the given seed locations.
 */
public class SeededLocationHistory extends LocationHistory {
  /**
   * Seeds are copied in list order. latest stays null, so getCurrent() returns null.
   */
  public SeededLocationHistory(List<Location> seedLocations) {
    locations.addAll(seedLocations);
  }
}
