/*
 * Presents a routing Polyline as a WorldviewPolyline, together with a flag saying whether it was
 * matched.
 */
package com.obvitor.tt2sdk.support.routing;

import com.obvitor.tt2sdk.geo.Polyline;
import com.obvitor.tt2sdk.visualisation.GeoPoint;
import com.obvitor.tt2sdk.visualisation.WorldviewPolyline;

import java.util.ArrayList;
import java.util.List;

public class MatchedRoutePolyline extends WorldviewPolyline {

  private final Polyline route;
  private final boolean  matched;

  public MatchedRoutePolyline(Polyline route, boolean matched) {
    this.route = route;
    this.matched = matched;
  }

  @Override
  public List<GeoPoint> getPoints() {
    // A new list is built on every call, so adding or removing entries never changes the route's
    // own list. A null route throws here, not in the constructor.
    List<GeoPoint> points = new ArrayList<>();
    points.addAll(route.getPoints());
    return points;
  }

  @Override
  public boolean isMatched() {
    return matched;
  }
}
