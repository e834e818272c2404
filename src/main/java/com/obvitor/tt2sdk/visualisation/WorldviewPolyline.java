/*
 * Value type for a polyline of GeoPoints with a matched flag. create throws NullPointerException
 * on a null point list.
 */
package com.obvitor.tt2sdk.visualisation;

import java.util.List;

public abstract class WorldviewPolyline {

  public static WorldviewPolyline create(List<GeoPoint> points, boolean matched) {
    return new AutoValue_WorldviewPolyline(points, matched);
  }

  public abstract List<GeoPoint> getPoints();

  public abstract boolean isMatched();

}
