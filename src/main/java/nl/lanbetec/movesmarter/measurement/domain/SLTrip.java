/*
 * Trip reading that extends SLReading with type, places, main objective, modality and vehicle each
 * with a DecisionLevel, distance, speed, passenger count, user role and infrastructure segments.
 * getTotalCost returns a boxed Double that may be null, and getTotalEmission maps Long keys to
 * Double amounts.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import java.util.List;
import java.util.Map;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.DecisionLevel;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityRole;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TravelObjectiveType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.TripType;

public interface SLTrip extends SLReading {

	String getGroupId();

	TripType getType();

	List<SLPersonalPlace> getPlaces();

	TravelObjectiveType getMainObjective();

	ModalityType getModality();

	DecisionLevel getModalityLevel();

	double getDistance();

	double getSpeed();

	int getNumberOfPassengers();

	ModalityRole getUserRole();

	SLVehicle getVehicle();

	DecisionLevel getVehicleLevel();

	List<SLInfraSegment> getSegments();

	long getRegularTripId();

	Double getTotalCost();

	Map<Long, Double> getTotalEmission();

}
