/*
 * Read-only summary of a recurring trip. It holds timing figures with SD counterparts, counts,
 * distance and pattern strings, and its modality, default objective and role. It also carries the
 * personal places and infrastructure segments the trip passes.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLRegularTrip {

	long getId();

	String getName();

	int getWeekDay();

	long getDepartureTime();

	long getDepartureTimeSD();

	long getArrivalTime();

	long getTotalCount();

	long getTravelTime();

	long getTravelTimeSD();

	long getFastestTravelTime();

	double getTotalDistance();

	String getWeekdayPattern();

	String getDayhourPattern();

	String getTraveltimePattern();

	String getRouteName();

	String getViaName();

	long getLastChanged();

	ModalityType getTripModality();

	Integer getDefaultObjective();

	Integer getDefaultRole();

	List<SLPersonalPlace> getPlaces();

	List<SLInfraSegment> getSegments();
}
