/*
 * Concrete holder behind WorldviewPolyline.create, keeping the point list and matched flag and
 * deriving equals, hashCode and toString from both.
 */
package com.obvitor.tt2sdk.visualisation;

import java.util.List;

final class AutoValue_WorldviewPolyline extends WorldviewPolyline {

  private final List<GeoPoint> points;
  private final boolean matched;

  AutoValue_WorldviewPolyline(
      List<GeoPoint> points,
      boolean matched) {
    // Rejecting null here lets equals and hashCode call methods on points without their own null
    // checks.
    if (points == null) {
      throw new NullPointerException("Null points");
    }
    this.points = points;
    this.matched = matched;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WorldviewPolyline) {
      WorldviewPolyline that = (WorldviewPolyline) o;
      // Points compare by List.equals, so the same points in a different order are unequal.
      return (this.points.equals(that.getPoints()))
           && (this.matched == that.isMatched());
    }
    return false;
  }

  @Override
  public List<GeoPoint> getPoints() {
    return points;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= points.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= matched ? 1231 : 1237;
    return h;
  }

  @Override
  public boolean isMatched() {
    return matched;
  }

  @Override
  public String toString() {
    return "WorldviewPolyline{"
        + "points=" + points + ", "
        + "matched=" + matched
        + "}";
  }

}
