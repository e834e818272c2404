/*
 * Immutable value holder for the five token-request settings, built by the TokenConfiguration
 * factory methods and read back only through its getters. The constructor rejects null for every
 * field, so equals, hashCode and toString can call methods on the fields without null checks.
 */
package com.obvitor.tokensdk;

import com.obvitor.tt2sdk.configuration.VehicleType;

final class AutoValue_TokenConfiguration extends TokenConfiguration {

  private final String appName;

  private final String version;

  private final String apiKey;

  private final VehicleType vehicleType;

  private final String regionCode;

  AutoValue_TokenConfiguration(
      String appName,
      String version,
      String apiKey,
      VehicleType vehicleType,
      String regionCode) {
    // Fields are checked in declaration order, so when several arguments are null the exception
    // names the first one; a null version and a null apiKey together report "Null version".
    if (appName == null) {
      throw new NullPointerException("Null appName");
    }
    this.appName = appName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (apiKey == null) {
      throw new NullPointerException("Null apiKey");
    }
    this.apiKey = apiKey;
    if (vehicleType == null) {
      throw new NullPointerException("Null vehicleType");
    }
    this.vehicleType = vehicleType;
    if (regionCode == null) {
      throw new NullPointerException("Null regionCode");
    }
    this.regionCode = regionCode;
  }

  @Override
  public String getAppName() {
    return appName;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String getApiKey() {
    return apiKey;
  }

  @Override
  public VehicleType getVehicleType() {
    return vehicleType;
  }

  @Override
  public String getRegionCode() {
    return regionCode;
  }

  @Override
  public String toString() {
    return "TokenConfiguration{"
        + "appName=" + appName + ", "
        + "version=" + version + ", "
        + "apiKey=" + apiKey + ", "
        + "vehicleType=" + vehicleType + ", "
        + "regionCode=" + regionCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TokenConfiguration, not only this class, and reads the other side through its
    // getters, so two implementations holding the same values compare equal.
    if (o instanceof TokenConfiguration) {
      TokenConfiguration that = (TokenConfiguration) o;
      return (this.appName.equals(that.getAppName()))
          && (this.version.equals(that.getVersion()))
          && (this.apiKey.equals(that.getApiKey()))
          && (this.vehicleType.equals(that.getVehicleType()))
          && (this.regionCode.equals(that.getRegionCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in the
    // same field order as equals; int overflow simply wraps. After the first field h is 1000003 ^
    // appName.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= appName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    h *= 1000003;
    h ^= apiKey.hashCode();
    h *= 1000003;
    h ^= vehicleType.hashCode();
    h *= 1000003;
    h ^= regionCode.hashCode();
    return h;
  }

}
