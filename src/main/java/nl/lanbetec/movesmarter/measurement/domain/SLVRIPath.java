/*
 * Read-only path around a VRI point: its longitude, latitude and range, modality, path id,
 * locations, count, external id, part of day and day of week.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLVRIPath {

	double getVRILongitude();

	double getVRILatitude();

	double getVRIRange();

	ModalityType getModality();

	long getPathId();

	List<SLLocation> getLocations();

	int getCount();

	String getExternalVriId();

	String getPartOfDay();

	int getDOW();
}
