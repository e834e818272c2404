/*
 * Read-only location fix: coordinates are always present as primitives, other readings are
 * nullable, plus address text.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLLocation {

	double getLatitude();

	double getLongitude();

	Double getAccuracy();

	Double getAltitude();

	Double getBearing();

	Double getSpeed();

	String getStreet();

	String getCity();

	String getCountry();

	String getType();
}
