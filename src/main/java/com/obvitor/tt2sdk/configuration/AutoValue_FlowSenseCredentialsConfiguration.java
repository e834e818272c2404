/*
 * Immutable set of four required strings (getAppName, getVersion, getApiKey, getRegionCode) plus a
 * useProduction flag. The constructor checks each string for null before storing it. All five
 * values take part in equals and hashCode.
 */
package com.obvitor.tt2sdk.configuration;

final class AutoValue_FlowSenseCredentialsConfiguration extends FlowSenseCredentialsConfiguration {

  private final String getAppName;
  private final String getVersion;
  private final String getApiKey;
  private final String getRegionCode;
  private final boolean useProduction;

  AutoValue_FlowSenseCredentialsConfiguration(
      String getAppName,
      String getVersion,
      String getApiKey,
      String getRegionCode,
      boolean useProduction) {
    // Checks run in parameter order, so if both getAppName and getApiKey are null, the exception
    // names getAppName because it is checked first.
    if (getAppName == null) {
      throw new NullPointerException("Null getAppName");
    }
    this.getAppName = getAppName;
    if (getVersion == null) {
      throw new NullPointerException("Null getVersion");
    }
    this.getVersion = getVersion;
    if (getApiKey == null) {
      throw new NullPointerException("Null getApiKey");
    }
    this.getApiKey = getApiKey;
    if (getRegionCode == null) {
      throw new NullPointerException("Null getRegionCode");
    }
    this.getRegionCode = getRegionCode;
    this.useProduction = useProduction;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FlowSenseCredentialsConfiguration) {
      FlowSenseCredentialsConfiguration that = (FlowSenseCredentialsConfiguration) o;
      // This side's fields are read directly and the other side's through the abstract accessors,
      // so another FlowSenseCredentialsConfiguration subclass holding the same five values
      // compares equal.
      return (this.getAppName.equals(that.getAppName()))
          && (this.getVersion.equals(that.getVersion()))
          && (this.getApiKey.equals(that.getApiKey()))
          && (this.getRegionCode.equals(that.getRegionCode()))
          && (this.useProduction == that.useProduction());
    }
    return false;
  }

  @Override
  public String getApiKey() {
    return getApiKey;
  }

  @Override
  public String getAppName() {
    return getAppName;
  }

  @Override
  public String getRegionCode() {
    return getRegionCode;
  }

  @Override
  public String getVersion() {
    return getVersion;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getAppName.hashCode();
    h$ *= 1000003;
    h$ ^= getVersion.hashCode();
    h$ *= 1000003;
    h$ ^= getApiKey.hashCode();
    h$ *= 1000003;
    h$ ^= getRegionCode.hashCode();
    h$ *= 1000003;
    // useProduction is folded in last, adding 1231 when true and 1237 when false, after the four
    // string hashes.
    h$ ^= useProduction ? 1231 : 1237;
    return h$;
  }

  @Override
  public String toString() {
    return "FlowSenseCredentialsConfiguration{"
        + "getAppName=" + getAppName + ", "
        + "getVersion=" + getVersion + ", "
        + "getApiKey=" + getApiKey + ", "
        + "getRegionCode=" + getRegionCode + ", "
        + "useProduction=" + useProduction
        + "}";
  }

  /**
   * This accessor has no get prefix, unlike the string accessors, and equals calls it on the other
   * object.
   */
  @Override
  public boolean useProduction() {
    return useProduction;
  }

}
