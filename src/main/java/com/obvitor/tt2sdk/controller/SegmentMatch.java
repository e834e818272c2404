package com.obvitor.tt2sdk.controller;

/**
 * A segment match is a class that represents the relation between a generic segment (of type T) and
 * a set of {@link com.obvitor.tt2sdk.location.Location} in a {@link
 * com.obvitor.tt2sdk.locationhistory.LocationHistory}
 * <p>
 * It indicates the distance (meters) travelled along the segment and the distance to the segment
 * and holds in which {@link MatchPosition} the traveller is relative to that segment, together
 * with the score of the match.
 */
public abstract class SegmentMatch<T> {
  /**
   * Create a match between a generic segment (T) a distance travelled along the segment and
   * distance to the segment.
   *
   * @param segment a generic segment (T)
   * @param distanceAlongSegmentMeters the travelled distance along the segment,
   * @param distanceToSegment the distance to the segment
   * @param matchLocation the relative position of the traveller to the segment
   * @param score the score of the match
   * @return the resulting segment match
   */
  public static <T> SegmentMatch<T> of(T segment, double distanceAlongSegmentMeters,
                                       double distanceToSegment, MatchPosition matchLocation,
                                       double score) {
    // Returns an immutable value. A null segment or match position throws NullPointerException;
    // distances and score are stored unchecked, so negative values or NaN pass through. Equality
    // is field-by-field, so two matches on the same segment with different scores are unequal.
    // Strategies pass the wrapper, not the bare polyline, as the segment.
    return new SegmentMatchValue<>(
        segment, distanceAlongSegmentMeters, distanceToSegment, matchLocation, score
    );
  }

  /**
   * Returns the distance to the segment in meters.
   *
   * @return the distance to the segment in meters.
   */
  public abstract double getDistanceToSegmentMeters();

  /**
   * Returns the distance (meters) the traveller has travelled along the segment.
   *
   * @return the distance (meters) the traveller has travelled along the segment.
   */
  public abstract double getDistanceAlongSegmentMeters();

  /**
   * Returns the match's location relative to the segment
   *
   * @return the match's location relative to the segment
   */
  public abstract MatchPosition getMatchPosition();

  /**
   * Returns the score of this match.
   *
   * @return the score of this match.
   */
  public abstract double getScore();

  /**
   * Returns the generic type of the segment that is associated with this match.
   *
   * @return the segment that is associated with this match.
   */
  public abstract T getSegment();
}
