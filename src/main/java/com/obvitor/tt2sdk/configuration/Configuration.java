package com.obvitor.tt2sdk.configuration;

public abstract class Configuration {

  /**
   * Defaults identity to an empty string and priorityVehicle to false.
   */
  public static Configuration create(VehicleType vehicleType,
                                     int vehicleLengthInCentimeters,
                                     int vehicleWidthInCentimeters,
                                     boolean vehicleHasTrailer) {
    return Configuration.create(vehicleType, vehicleLengthInCentimeters, vehicleWidthInCentimeters, vehicleHasTrailer, "", false);
  }

  /**
   * Sets priorityVehicle but still defaults identity to an empty string.
   */
  public static Configuration create(VehicleType vehicleType,
                                     int vehicleLengthInCentimeters,
                                     int vehicleWidthInCentimeters,
                                     boolean vehicleHasTrailer,
                                     boolean priorityVehicle) {
    return Configuration.create(vehicleType, vehicleLengthInCentimeters, vehicleWidthInCentimeters, vehicleHasTrailer, "", priorityVehicle);
  }

  public static Configuration create(VehicleType vehicleType,
                                     int vehicleLengthInCentimeters,
                                     int vehicleWidthInCentimeters,
                                     boolean vehicleHasTrailer,
                                     String identity,
                                     boolean priorityVehicle) {

    // No range check is made on length or width. A null vehicleType or identity throws
    // NullPointerException here.
    return new AutoValue_Configuration(vehicleType, vehicleLengthInCentimeters, vehicleWidthInCentimeters, vehicleHasTrailer, identity, priorityVehicle);
  }

  /**
   * Identity of the vehicle. Null value is not acceptable but can be an empty string.
   *
   * @return identity of the vehicle
   */
  public abstract String getIdentity();

  /**
   * Length of the vehicle in centimeters.
   * E.g. 5m = 500
   * 16.5m = 1650
   *
   * @return length of the vehicle in centimeters
   */
  public abstract int getVehicleLengthInCentimeters();

  /**
   * Never null, because construction rejects a null type.
   */
  public abstract VehicleType getVehicleType();

  /**
   * Width of the vehicle in centimeters.
   * E.g. 4m = 400
   * 3m = 300
   *
   * @return width of the vehicle in centimeters
   */
  public abstract int getVehicleWidthInCentimeters();

  /**
   * If this vehicle is an emergency / priority vehicle
   *
   * @return true if this is a priority vehicle
   */
  public abstract boolean isPriorityVehicle();

  /**
   * @return true if the vehicle has a trailer
   */
  public abstract boolean isVehicleHasTrailer();
}
