/*
 * Immutable result object built by SegmentMatch.of. Its constructor rejects a null segment or
 * position. Two instances are equal only when the segment, both distances, the position and the
 * score all match, with the doubles compared by their bit patterns.
 */
package com.obvitor.tt2sdk.controller;

@SuppressWarnings("ConstantConditions")
final class SegmentMatchValue<T> extends SegmentMatch<T> {
  private final T segment;
  private final double distanceAlongSegmentMeters;
  private final double distanceToSegmentMeters;
  private final MatchPosition matchPosition;
  private final double score;

  SegmentMatchValue(T segment, double distanceAlongSegmentMeters, double distanceToSegmentMeters,
                    MatchPosition matchPosition, double score) {
    // These null checks let equals, hashCode and toString use segment and matchPosition without
    // guarding.
    if (segment == null) {
      throw new NullPointerException("Null segment");
    }
    this.segment = segment;
    this.distanceAlongSegmentMeters = distanceAlongSegmentMeters;
    this.distanceToSegmentMeters = distanceToSegmentMeters;
    if (matchPosition == null) {
      throw new NullPointerException("Null matchLocation");
    }
    this.matchPosition = matchPosition;
    this.score = score;
  }

  @Override
  public double getDistanceToSegmentMeters() {
    return distanceToSegmentMeters;
  }

  @Override
  public double getDistanceAlongSegmentMeters() {
    return distanceAlongSegmentMeters;
  }

  @Override
  public MatchPosition getMatchPosition() {
    return matchPosition;
  }

  @Override
  public double getScore() {
    return score;
  }

  @Override
  public T getSegment() {
    return segment;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Tests against SegmentMatch rather than this class, so any SegmentMatch whose getters return
    // the same values compares equal.
    if (o instanceof SegmentMatch) {
      SegmentMatch<?> that = (SegmentMatch<?>) o;
      // Comparing doubleToLongBits makes NaN equal to NaN and treats 0.0 and -0.0 as different,
      // unlike ==.
      return (this.segment.equals(that.getSegment()))
          && (Double.doubleToLongBits(this.distanceAlongSegmentMeters)
          == Double.doubleToLongBits(that.getDistanceAlongSegmentMeters()))
          && (Double.doubleToLongBits(this.distanceToSegmentMeters)
          == Double.doubleToLongBits(that.getDistanceToSegmentMeters()))
          && (this.matchPosition.equals(that.getMatchPosition()))
          && (Double.doubleToLongBits(this.score) == Double.doubleToLongBits(that.getScore()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and XOR-ing; each double folds its high 32
    // bits onto its low bits, and the compound assignment then narrows the long to int.
    int h = 1;
    h *= 1000003;
    h ^= segment.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(distanceAlongSegmentMeters) >>> 32)
        ^ Double.doubleToLongBits(distanceAlongSegmentMeters);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(distanceToSegmentMeters) >>> 32)
        ^ Double.doubleToLongBits(distanceToSegmentMeters);
    h *= 1000003;
    h ^= matchPosition.hashCode();
    h *= 1000003;
    h ^= (Double.doubleToLongBits(score) >>> 32) ^ Double.doubleToLongBits(score);
    return h;
  }

  @Override
  public String toString() {
    return "Match{"
        + "segment=" + segment + ", "
        + "distanceTravelledAlongSegmentInMeters=" + distanceAlongSegmentMeters + ", "
        + "distanceToSegmentInMeters=" + distanceToSegmentMeters + ", "
        + "matchLocation=" + matchPosition + ", "
        + "score=" + score
        + "}";
  }
}
