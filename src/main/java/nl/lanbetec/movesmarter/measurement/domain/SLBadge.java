/*
 * Badge record with id, name, description and two image URLs.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLBadge {

	long getId();

	String getName();

	String getDesc();

	String getEnabledImageURL();

	String getDisabledImageURL();
}
