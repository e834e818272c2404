package com.obvitor.tt2sdk.error;

/**
 * Exception related to an invalid configuration.
 *
 */
public class InvalidConfigurationException extends TT2Exception {
    /**
     * @see TT2Exception
     */
    public InvalidConfigurationException() {
        // This is unchecked like every TT2Exception, so callers need not declare it. The
        // superclass records the creation time.
        super();
    }

    /**
     * @see TT2Exception
     */
    public InvalidConfigurationException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @see TT2Exception
     */
    public InvalidConfigurationException(String message) {
        super(message);
    }

    /**
     * @see TT2Exception
     */
    public InvalidConfigurationException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
