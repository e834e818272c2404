/*
 * Immutable value holder for latitude, longitude and distance in meters. Equality and hashing use
 * the exact bit pattern of each double instead of ==, so equals and hashCode stay consistent for
 * every possible double value.
 */
package com.obvitor.tt2sdk.service.parking;

abstract class $AutoValue_ParkingLocation extends ParkingLocation {

  private final double latitude;
  private final double longitude;
  private final double distanceInMeters;

  $AutoValue_ParkingLocation(
      double latitude,
      double longitude,
      double distanceInMeters) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.distanceInMeters = distanceInMeters;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ParkingLocation) {
      ParkingLocation that = (ParkingLocation) o;
      // Comparing doubleToLongBits makes NaN equal to NaN. It also makes 0.0 differ from -0.0,
      // which is the opposite of what == does for both cases.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude()))
          && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude()))
          && (Double.doubleToLongBits(this.distanceInMeters) == Double.doubleToLongBits(that.getDistanceInMeters()));
    }
    return false;
  }

  @Override
  public double getDistanceInMeters() {
    return distanceInMeters;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each double becomes its 64-bit pattern, and the two halves are XORed before being folded
    // into the hash. Equal bit patterns therefore always give equal hashes, which matches equals.
    h$ ^= (Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude);
    h$ *= 1000003;
    h$ ^= (Double.doubleToLongBits(distanceInMeters) >>> 32) ^ Double.doubleToLongBits(distanceInMeters);
    return h$;
  }

  @Override
  public String toString() {
    return "ParkingLocation{"
        + "latitude=" + latitude
        + ", longitude=" + longitude
        + ", distanceInMeters=" + distanceInMeters
        + "}";
  }

}
