/*
 * Provider with only an id and a name; an incentive references two.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLProvider {

	long getId();

	String getName();
}
