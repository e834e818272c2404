/*
 * One emission amount paired with a numeric emission type id.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLEmission {

	long getEmissionType();

	double getAmount();
}
