/*
 * Kind of points with id, name and description, used by rewards and awards.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLPointType {

	long getId();

	String getName();

	String getDesc();
}
