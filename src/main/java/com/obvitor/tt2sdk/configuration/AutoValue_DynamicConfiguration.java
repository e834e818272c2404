/*
 * Immutable pair of a vehicle role and an optional role attribute, compared by value. Only the
 * role is required; the attribute may be null, and equals, hashCode and toString all accept that.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_DynamicConfiguration extends DynamicConfiguration {

  private final VehicleRole vehicleRole;
  private final VehicleRoleAttribute vehicleRoleAttribute;

  /**
   * A null vehicleRole throws NullPointerException, while a null vehicleRoleAttribute is stored as
   * is.
   */
  AutoValue_DynamicConfiguration(
      VehicleRole vehicleRole,
      VehicleRoleAttribute vehicleRoleAttribute) {
    if (vehicleRole == null) {
      throw new NullPointerException("Null vehicleRole");
    }
    this.vehicleRole = vehicleRole;
    this.vehicleRoleAttribute = vehicleRoleAttribute;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof DynamicConfiguration) {
      DynamicConfiguration that = (DynamicConfiguration) o;
      // Two null attributes match, but if only one side is null the objects differ.
      return (this.vehicleRole.equals(that.getVehicleRole()))
          && (this.vehicleRoleAttribute == null ? that.getVehicleRoleAttribute() == null : this.vehicleRoleAttribute.equals(that.getVehicleRoleAttribute()));
    }
    return false;
  }

  @Override
  public VehicleRole getVehicleRole() {
    return vehicleRole;
  }

  @Override
  public VehicleRoleAttribute getVehicleRoleAttribute() {
    return vehicleRoleAttribute;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= vehicleRole.hashCode();
    h$ *= 1000003;
    // A null attribute adds 0 to the hash, which keeps hashCode in line with equals treating two
    // nulls as equal.
    h$ ^= (vehicleRoleAttribute == null) ? 0 : vehicleRoleAttribute.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "DynamicConfiguration{"
        + "vehicleRole=" + vehicleRole + ", "
        + "vehicleRoleAttribute=" + vehicleRoleAttribute
        + "}";
  }

}
