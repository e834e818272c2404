package nl.lanbetec;

import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

public interface LocationFilter {

	/**
	 * Receives a zone, candidate paths, a day of the week, a rush-hour period and a location, and returns a list.
	 */
	List findLocations(Zone vri, List paths, int dow, String rushHour, SLLocation location);

	void onMessage(String msg);

}
