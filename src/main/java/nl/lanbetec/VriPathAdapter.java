/*
 * Maps the SLVRIPath accessors onto two held objects. Count, day of week, locations, modality,
 * part of day and path id come from the path, while the external id, coordinates and range come
 * from the zone.
 */
package nl.lanbetec;

import java.util.List;

import nl.lanbetec.movesmarter.measurement.domain.SLVRIPath;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

/**
 * Presents a Zone and a TravelPath as one SLVRIPath. Every getter reads through to them on each
 * call.
 */
public class VriPathAdapter implements SLVRIPath {

	private TravelPath pathData;
	private Zone vri;
	
	/**
	 * Neither argument is checked, so a null zone or path only shows up when a getter reads from
	 * it.
	 */
	public VriPathAdapter(Zone vri, TravelPath pathData) {
		this.pathData = pathData;
		this.vri = vri;
	}
	
	@Override
	public int getCount() {
		return this.pathData.getCount();
	}

	@Override
	public int getDOW() {
		return this.pathData.getDow();
	}

	@Override
	public String getExternalVriId() {
		// The external identifier is simply the zone's name.
		return this.vri.getName();
	}

	@Override
	public List getLocations() {
		return this.pathData.getLocations();
	}

	@Override
	public ModalityType getModality() {
		return this.pathData.getModality();
	}

	@Override
	public String getPartOfDay() {
		// Part of day is the path's rush value, passed through unchanged.
		return this.pathData.getRush();
	}

	@Override
	public long getPathId() {
		return this.pathData.getPathId();
	}

	@Override
	public double getVRILatitude() {
		return this.vri.getLatitude();
	}

	@Override
	public double getVRILongitude() {
		return this.vri.getLongitude();
	}

	@Override
	public double getVRIRange() {
		// The range is the zone's radius.
		return this.vri.getRadius();
	}

}
