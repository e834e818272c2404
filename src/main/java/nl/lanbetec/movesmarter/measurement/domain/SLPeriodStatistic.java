/*
 * Read-only totals for one modality over one period. The figures are nullable boxed values, and
 * emissions come as an array.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLPeriodStatistic {

	ModalityType getModality();

	String getPeriod();

	Long getPeriodStart();

	Long getPeriodEnd();

	Double getTotalCalories();

	Double getTotalCost();

	Double getTotalDistance();

	Long getTotalTime();

	Long getTotalcount();

	SLEmission[] getTotalEmission();
}
