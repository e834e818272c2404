package com.obvitor.tt2sdk.controller;

import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;

import java.util.List;

/**
 * A match strategy tries to match a {@link LocationHistory} of the location of a traveller with
 * one or more {@link Polyline segments} (route).
 */
public interface MatchStrategy {

  /**
   * Matches a list of segments with a location history and returns a list of
   * {@code SegmentMatch} objects.
   *
   * @param segments list of segments to match against
   * @param locationHistory list of locations to match on (most recent last)
   * @param <T> the type of the wrapper that wraps the segment
   * @return a list of SegmentMatch
   */
  <T extends SegmentWrapper<Polyline>> List<SegmentMatch<T>> match(List<T> segments,
                                                                   LocationHistory locationHistory);
}
