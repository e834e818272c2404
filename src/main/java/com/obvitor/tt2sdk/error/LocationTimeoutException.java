package com.obvitor.tt2sdk.error;

/**
 * Exception related to location gathering timeouts.
 *
 */
public class LocationTimeoutException extends TT2Exception {
    /**
     * @see TT2Exception
     */
    public LocationTimeoutException() {
        // This is unchecked like every TT2Exception, and its creation time is recorded by the
        // superclass field initializer.
        super();
    }

    /**
     * @see TT2Exception
     */
    public LocationTimeoutException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @see TT2Exception
     */
    public LocationTimeoutException(String message) {
        super(message);
    }

    /**
     * @see TT2Exception
     */
    public LocationTimeoutException(String message, Throwable throwable) {
        super(message, throwable);
    }

}
