/*
 * Incentive category with id, name and description; incentives list these.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public interface SLIncentiveType {

	long getId();

	String getName();

	String getDesc();
}
