/*
 * Converts between VehicleType and numeric sign codes 1 to 11, skipping 9; fromId and toId are
 * inverse for every mapped type, and unmapped values meet at UNKNOWN and 0.
 */
package com.obvitor.tt2sdk.restriction;

import com.obvitor.tt2sdk.configuration.VehicleType;

/**
 * A utility class for conversion between the VehicleType enum and its numeric TT2 code.
 */
@SuppressWarnings("checkstyle:MagicNumber")
public class SignVehicleTypes {
	public static VehicleType fromId(long id) {
		// The long is narrowed to int first, so only its low 32 bits count; ids 0, 9 and anything
		// unmatched give UNKNOWN.
		switch ((int) id) {
			case 5:
				return VehicleType.PASSENGER_CAR;
			case 2:
				return VehicleType.CYCLIST;
			case 1:
				return VehicleType.PEDESTRIAN;
			case 3:
				return VehicleType.MOPED;
			case 4:
				return VehicleType.MOTORCYCLE;
			case 6:
				return VehicleType.BUS;
			case 7:
				return VehicleType.LIGHT_TRUCK;
			case 8:
				return VehicleType.HEAVY_TRUCK;
			case 10:
				return VehicleType.SPECIAL_VEHICLES;
			case 11:
				return VehicleType.TRAM;
			default:
				return VehicleType.UNKNOWN;
		}
	}

	public static long toId(VehicleType vehicleType) {
		// A null vehicleType throws NullPointerException from the enum switch.
		switch (vehicleType) {
			case PEDESTRIAN:
				return 1L;
			case CYCLIST:
				return 2L;
			case MOPED:
				return 3L;
			case MOTORCYCLE:
				return 4L;
			case PASSENGER_CAR:
				return 5L;
			case BUS:
				return 6L;
			case LIGHT_TRUCK:
				return 7L;
			case HEAVY_TRUCK:
				return 8L;
			case SPECIAL_VEHICLES:
				return 10L;
			case TRAM:
				return 11L;
			case UNKNOWN:
			default:
				return 0L;
		}
	}
}
