/*
 * Immutable AutoValue bundle of the app name, version, API key, region code and production flag
 * that TokenRequester reads when it signs and sends token requests.
 */
package com.obvitor.tt2sdk.configuration;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class FlowSenseCredentialsConfiguration {

  public static FlowSenseCredentialsConfiguration create(String appName, String version,
      String apiKey, String regionCode, boolean useProduction) {
    return new AutoValue_FlowSenseCredentialsConfiguration(appName, version, apiKey, regionCode,
        useProduction);
  }

  /**
   * Leaves the region code empty, so TokenRequester uses requestToken and sends no region field.
   */
  public static FlowSenseCredentialsConfiguration create(String appName, String version,
      String apiKey, boolean useProduction) {
    return new AutoValue_FlowSenseCredentialsConfiguration(appName, version, apiKey, "",
        useProduction);
  }


  public abstract String getApiKey();

  public abstract String getAppName();

  public abstract String getVersion();

  public abstract String getRegionCode();

  public abstract boolean useProduction();
}
