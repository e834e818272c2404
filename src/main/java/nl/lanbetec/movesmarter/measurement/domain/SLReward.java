/*
 * What an incentive grants: a number of units of a unit type, together with a point type, a medal
 * and a badge.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLReward {

	UnitType getUnitType();

	double getUnits();

	SLPointType getPointType();

	SLMedal getMedal();

	SLBadge getBadge();
}
