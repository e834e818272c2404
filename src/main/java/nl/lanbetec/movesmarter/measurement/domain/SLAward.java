/*
 * Read-only award record. It links an incentive and its trips to the units, points, medal or badge
 * that were granted.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.UnitType;

public interface SLAward {

	Long getId();

	Long getTimestamp();

	SLIncentive getIncentive();

	String getReason();

	List<SLMeasurement> getTrips();

	UnitType getUnitType();

	Double getUnits();

	SLPointType getPointType();

	SLMedal getMedal();

	SLBadge getBadge();
}
