package com.obvitor.tokensdk;

import com.obvitor.tt2sdk.credentials.CredentialsProvider;

/**
 * TokenApi for SDK.
 */
public interface TokenApi extends CredentialsProvider {

    /**
     * Setting the country code for retrieving the token for a specific country.
     *
     * @param countryCode This is a 2 character string encoded in ISO 3166-1 alpha-2.
     */
    void setCountryCode(String countryCode);

    /**
     * Setting the region code for retrieving the token for a specific region
     *
     * @param regionCode region code for retrieving the token for a specific region.
     */
    void setRegionCode(String regionCode);

    /**
     * TokenProvider compares against this to skip a request when the region is unchanged.
     */
    String getRegionCode();

    /**
     * Default identity string; implementations may override it.
     */
    default String getIdentity() {
        return "43";
    }
}
