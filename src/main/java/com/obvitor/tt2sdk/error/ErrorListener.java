package com.obvitor.tt2sdk.error;

/**
 * Interface to be implemented by components that need to listener to {@link TT2Exception}.
 */
public interface ErrorListener {
    /**
     * Callback method to be notified upon occurrence of errors.
     * @param error provides the occurred error.
     */
    void onError(final TT2Exception error);
}
