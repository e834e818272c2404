/*
 * Contract for requesting fresh credentials and registering a listener for them.
 */
package com.obvitor.tt2sdk.credentials;

public interface CredentialsProvider {
    void requestNewCredentials();

    void setCredentialsListener(final CredentialsListener credentialsListener);
}
