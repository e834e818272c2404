/*
 * A segment defined only by a list of locations.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

public interface SLInfraSegment {

	List<SLLocation> getLocations();
}
