package com.obvitor.tt2sdk.credentials;

/**
 * Credentials used to connect with the connected services.
 * <p>
 * The authenticationToken is a mandatory credential; the flowSenseToken defaults to an empty string.
 */
public abstract class Credentials {
    /**
     * Create Credentials instance.
     *
     * @param authenticationToken the mandatory authentication token in this instance of the credentials
     * @param flowSenseToken      credentials used for authentication of FlowSense APIs
     *
     * @return credentials for authentication.
     */
    public static Credentials create(final String authenticationToken, final String flowSenseToken) {
        // A null argument throws NullPointerException from the constructor.
        return new AutoValue_Credentials(authenticationToken, flowSenseToken);
    }

    /**
     * Create Credentials instance.
     *
     * @param authenticationToken the mandatory authentication token in this instance of the credentials
     *
     * @return credentials for authentication.
     */
    public static Credentials create(final String authenticationToken) {
        // The FlowSense token defaults to an empty string, so getFlowSenseToken never returns null
        // for instances made here.
        return new AutoValue_Credentials(authenticationToken, "");
    }

    /**
     * @return reference to the authentication token to be used in this instance of the credentials.
     */
    public abstract String getAuthenticationToken();

    /**
     * @return reference to the credentials used for authentication of FlowSense APIs
     */
    public abstract String getFlowSenseToken();
}
