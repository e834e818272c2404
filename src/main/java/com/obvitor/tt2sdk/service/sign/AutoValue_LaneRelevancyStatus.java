/*
 * Holds a lane number and its relevance flag as an immutable value, with equality, hashing and
 * text over both fields. It has no parcel support.
 */
package com.obvitor.tt2sdk.service.sign;

final class AutoValue_LaneRelevancyStatus extends LaneRelevancyStatus {

  private final int laneNumber;
  private final boolean relevant;

  AutoValue_LaneRelevancyStatus(
      int laneNumber,
      boolean relevant) {
    this.laneNumber = laneNumber;
    this.relevant = relevant;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LaneRelevancyStatus with the same lane number and flag counts as equal.
    if (o instanceof LaneRelevancyStatus) {
      LaneRelevancyStatus that = (LaneRelevancyStatus) o;
      return ((this.laneNumber == that.getLaneNumber())
           && (this.relevant == that.isRelevant()));
    }
    return false;
  }

  @Override
  public int getLaneNumber() {
    return laneNumber;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= laneNumber;
    h$ *= 1000003;
    // Maps the boolean to 1231 or 1237, the same values Boolean.hashCode uses, so true and false
    // mix into the hash differently.
    h$ ^= relevant ? 1231 : 1237;
    return h$;
  }

  @Override
  public boolean isRelevant() {
    return relevant;
  }

  @Override
  public String toString() {
    return "LaneRelevancyStatus{"
         + "laneNumber=" + laneNumber + ", "
         + "relevant=" + relevant
        + "}";
  }

}
