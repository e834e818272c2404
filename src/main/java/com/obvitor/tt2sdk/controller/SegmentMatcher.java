/*
 * Forwards matching to a replaceable MatchStrategy. The constructor goes through setStrategy, so
 * an injected null strategy is rejected just like a later one.
 */
package com.obvitor.tt2sdk.controller;

import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.locationhistory.LocationHistory;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Matches a {@link LocationHistory} with a group of {@link Polyline} using the configured
 * {@link MatchStrategy}.
 */
@Singleton
public class SegmentMatcher {

  /**
   * Never null once construction finishes, since setStrategy throws before assigning null.
   */
  private MatchStrategy strategy;

  @Inject
  public SegmentMatcher(MatchStrategy strategy) {
    setStrategy(strategy);
  }

  public <T extends SegmentWrapper<Polyline>> List<SegmentMatch<T>> match(List<T> segments,
                                                                          LocationHistory
                                                                              locationHistory) {
    // Returns the strategy's list unchanged, in whatever order and content that strategy produces.
    return this.strategy.match(segments, locationHistory);
  }

  public void setStrategy(MatchStrategy strategy) {
    if (strategy == null) {
      throw new NullPointerException("strategy must not be null");
    } else {
      this.strategy = strategy;
    }
  }
}
