package com.obvitor.tt2sdk.controller;

/**
 * A wrapper on a segment.
 *
 * @param <T> the type of segment to use
 */
public interface SegmentWrapper<T> {
  /**
   * Strategies read the offset, bounding box, direction, vectors and length from this polyline,
   * and store the wrapper itself in the match.
   */
  T getSegment();
}
