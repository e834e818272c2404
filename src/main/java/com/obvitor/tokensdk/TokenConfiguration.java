package com.obvitor.tokensdk;

import com.obvitor.tt2sdk.configuration.VehicleType;

/**
 * This class contains the necessary details (except user credentials) to request a token from the
 * credentials provider.
 */
public abstract class TokenConfiguration {

    /**
     * @param appName     AppName of the client application
     * @param version     Version of the client application
     * @param apiKey      The api key of the client.
     * @param vehicleType The type of vehicle the SDK is running on.
     * @return TokenConfiguration with an empty region code
     */
    public static TokenConfiguration create(
            String appName,
            String version,
            String apiKey,
            VehicleType vehicleType) {
        // The region code becomes the empty string, because the constructor rejects null.
        return new AutoValue_TokenConfiguration(appName, version, apiKey, vehicleType, "");
    }

    /**
     * @param appName     AppName of the client application
     * @param version     Version of the client application
     * @param apiKey      The api key of the client according to the credentials provider
     * @param vehicleType The type of vehicle the SDK is running on.
     * @param regionCode  Code to indicate the region for the token.
     */
    public static TokenConfiguration create(
            String appName,
            String version,
            String apiKey,
            VehicleType vehicleType,
            String regionCode) {
        // All five arguments must be non-null, or the constructor throws NullPointerException.
        return new AutoValue_TokenConfiguration(appName, version, apiKey, vehicleType, regionCode);
    }

    /**
     * Implemented by AutoValue_TokenConfiguration, so these getters never return null.
     */
    public abstract String getAppName();

    public abstract String getVersion();

    public abstract String getApiKey();

    public abstract VehicleType getVehicleType();

    public abstract String getRegionCode();

}
