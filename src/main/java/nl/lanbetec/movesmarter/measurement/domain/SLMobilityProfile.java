/*
 * A reading that holds observation and travel totals, plus emission and per-modality statistic
 * lists.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;

public interface SLMobilityProfile extends SLReading {

	long getTotalObservationTime();

	double getTotalTravelDistance();

	long getTotalTravelTime();

	long getTotalLostTime();

	double getTotalCost();

	List<SLEmission> getTotalEmission();

	List<SLModalityStatistic> getModalityStatistics();
}
