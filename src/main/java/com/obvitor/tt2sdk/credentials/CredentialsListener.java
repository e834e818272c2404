package com.obvitor.tt2sdk.credentials;

/**
 * Interface to be implemented by components that need to listen for credentials changes.
 */
public interface CredentialsListener {
    /**
     * Callback method to be notified for credentials changes.
     * @param credentials provides the changed credentials.
     */
    void onCredentialsChanged(final Credentials credentials);
}
