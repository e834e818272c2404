package com.obvitor.tt2sdk.error;

/**
 * Things that have to do with the connectivity with a cloud.
 *
 */
public class CloudConnectivityException extends TT2Exception {
    /**
     * @see TT2Exception
     */
    public CloudConnectivityException() {
        // This is unchecked like every TT2Exception, so callers need not declare it. The
        // superclass records the creation time.
        super();
    }

    /**
     * @see TT2Exception
     */
    public CloudConnectivityException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @see TT2Exception
     */
    public CloudConnectivityException(String message) {
        super(message);
    }

    /**
     * @see TT2Exception
     */
    public CloudConnectivityException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
