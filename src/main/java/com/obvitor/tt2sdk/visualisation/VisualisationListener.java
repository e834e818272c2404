/*
 * Callback receiving the list of polylines each time the visualisation changes.
 */
package com.obvitor.tt2sdk.visualisation;

import java.util.List;

public interface VisualisationListener {

  void onVisualisationChanged(final List<WorldviewPolyline> worldviewPolylines);

}
