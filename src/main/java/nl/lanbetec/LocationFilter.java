package nl.lanbetec;

import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLLocation;

public interface LocationFilter {

	/**
	 * Receives a zone, candidate paths, a maxDuration bound and a location, and returns a list.
	 */
	List findLocations(Zone vri, List paths, int maxDuration, String gmailID, SLLocation location);

	void onMessage(String msg);

}
