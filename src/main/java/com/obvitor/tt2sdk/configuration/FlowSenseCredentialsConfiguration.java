package com.obvitor.tt2sdk.configuration;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FlowSenseCredentialsConfiguration {

  public static FlowSenseCredentialsConfiguration create(String apiKey, String appName,
      String countryCode, String version, boolean useProduction) {
    return new AutoValue_FlowSenseCredentialsConfiguration(apiKey, appName, countryCode, version,
        useProduction);
  }

  public static FlowSenseCredentialsConfiguration create(String apiKey, String appName,
      String countryCode, boolean useProduction) {
    return new AutoValue_FlowSenseCredentialsConfiguration(apiKey, appName, countryCode, "",
        useProduction);
  }


  public abstract String getApiKey();

  public abstract String getAppName();

  public abstract String getVersion();

  public abstract String getRegionCode();

  public abstract boolean useProduction();
}
