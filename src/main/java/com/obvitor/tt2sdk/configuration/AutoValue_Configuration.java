/*
 * Immutable holder for a vehicle's type, length and width in centimeters, trailer flag, identity
 * and priority flag. The constructor rejects a null type or identity, so equals, hashCode and
 * toString can read those fields without null checks. All six values take part in equals and
 * hashCode, so equal objects always hash alike.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_Configuration extends Configuration {

  private final VehicleType vehicleType;
  private final int vehicleLengthInCentimeters;
  private final int vehicleWidthInCentimeters;
  private final boolean vehicleHasTrailer;
  private final String identity;
  private final boolean priorityVehicle;

  /**
   * A null vehicleType or identity throws NullPointerException. The two sizes are stored as given,
   * with no range check, so zero or negative values are accepted.
   */
  AutoValue_Configuration(
      VehicleType vehicleType,
      int vehicleLengthInCentimeters,
      int vehicleWidthInCentimeters,
      boolean vehicleHasTrailer,
      String identity,
      boolean priorityVehicle) {
    if (vehicleType == null) {
      throw new NullPointerException("Null vehicleType");
    }
    this.vehicleType = vehicleType;
    this.vehicleLengthInCentimeters = vehicleLengthInCentimeters;
    this.vehicleWidthInCentimeters = vehicleWidthInCentimeters;
    this.vehicleHasTrailer = vehicleHasTrailer;
    if (identity == null) {
      throw new NullPointerException("Null identity");
    }
    this.identity = identity;
    this.priorityVehicle = priorityVehicle;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The other side is read through the Configuration getters, so any Configuration subclass that
    // reports the same six values is equal. A null argument fails instanceof and returns false.
    if (o instanceof Configuration) {
      Configuration that = (Configuration) o;
      return (this.vehicleType.equals(that.getVehicleType()))
          && (this.vehicleLengthInCentimeters == that.getVehicleLengthInCentimeters())
          && (this.vehicleWidthInCentimeters == that.getVehicleWidthInCentimeters())
          && (this.vehicleHasTrailer == that.isVehicleHasTrailer())
          && (this.identity.equals(that.getIdentity()))
          && (this.priorityVehicle == that.isPriorityVehicle());
    }
    return false;
  }

  @Override
  public String getIdentity() {
    return identity;
  }

  @Override
  public int getVehicleLengthInCentimeters() {
    return vehicleLengthInCentimeters;
  }

  @Override
  public VehicleType getVehicleType() {
    return vehicleType;
  }

  @Override
  public int getVehicleWidthInCentimeters() {
    return vehicleWidthInCentimeters;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order: multiply the running value by 1000003, then XOR
    // in the field's hash. Booleans add 1231 or 1237, the same values Boolean.hashCode uses.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= vehicleType.hashCode();
    h$ *= 1000003;
    h$ ^= vehicleLengthInCentimeters;
    h$ *= 1000003;
    h$ ^= vehicleWidthInCentimeters;
    h$ *= 1000003;
    h$ ^= vehicleHasTrailer ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= identity.hashCode();
    h$ *= 1000003;
    h$ ^= priorityVehicle ? 1231 : 1237;
    return h$;
  }

  @Override
  public boolean isPriorityVehicle() {
    return priorityVehicle;
  }

  @Override
  public boolean isVehicleHasTrailer() {
    return vehicleHasTrailer;
  }

  @Override
  public String toString() {
    return "Configuration{"
        + "vehicleType=" + vehicleType + ", "
        + "vehicleLengthInCentimeters=" + vehicleLengthInCentimeters + ", "
        + "vehicleWidthInCentimeters=" + vehicleWidthInCentimeters + ", "
        + "vehicleHasTrailer=" + vehicleHasTrailer + ", "
        + "identity=" + identity + ", "
        + "priorityVehicle=" + priorityVehicle
        + "}";
  }

}
