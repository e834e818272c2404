/*
 * Read-only vehicle. It has a name, type, brand and identification code, its fuel and modality
 * types, the start and end of ownership, and whether it is personal.
 */
package nl.lanbetec.movesmarter.measurement.domain;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.FuelType;
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;

public interface SLVehicle {

	Long getId();

	String getVehicleName();

	String getVehicleType();

	String getVehicleBrandName();

	String getVehicleIdentificationCode();

	FuelType getFuelType();

	ModalityType getModalityType();

	Long getOwnerStartTime();

	Long getOwnerEndTime();

	boolean isPersonal();
}
