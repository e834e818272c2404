/*
 * Keeps the FlowSense credentials configuration given at construction and hands back the same
 * reference from getConfiguration.
 */
package com.obvitor.tt2sdk.credentials;

import com.obvitor.tt2sdk.configuration.FlowSenseCredentialsConfiguration;

public class DefaultCredentialsProvider implements CredentialsProvider {
    /**
     * Stored without checks, so it may be null.
     */
    private FlowSenseCredentialsConfiguration configuration;

    public DefaultCredentialsProvider(FlowSenseCredentialsConfiguration configuration) {
        this.configuration = configuration;
    }

    public FlowSenseCredentialsConfiguration getConfiguration() {
        return configuration;
    }

    @Override
    public void requestNewCredentials() {

    }

    @Override
    public void setCredentialsListener(CredentialsListener credentialsListener) {

    }
}
