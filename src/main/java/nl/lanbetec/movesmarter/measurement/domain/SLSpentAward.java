/*
 * Record of units spent. It holds a time, a description, an external reference and the unit type,
 * points, medal or badge involved.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLSpentAward {

	Long getId();

	Long getTimestamp();

	String getDescription();

	String getExternalReference();

	UnitType getUnitType();

	Double getUnits();

	SLPointType getPointType();

	SLMedal getMedal();

	SLBadge getBadge();
}
