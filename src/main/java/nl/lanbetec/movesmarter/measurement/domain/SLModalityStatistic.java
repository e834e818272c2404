/*
 * Read-only figures for one modality under a weather condition and a rush-hour flag: time,
 * distance, speed, cost, lost time and emissions.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLModalityStatistic {

	ModalityType getModalityType();

	String getWeatherCondition();

	boolean isInRushHour();

	long getTotalTime();

	double getTotalDistance();

	double getAverageSpeed();

	double getTotalCost();

	long getLostTime();

	List<SLEmission> getTotalEmission();
}
