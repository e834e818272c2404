/*
 * Medal record with id, name, description and one image URL.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLMedal {

	long getId();

	String getName();

	String getDesc();

	String getImageURL();
}
