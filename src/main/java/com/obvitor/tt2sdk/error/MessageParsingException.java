package com.obvitor.tt2sdk.error;

/**
 * Things that have to do with parsing of received messages.
 *
 */
public class MessageParsingException extends TT2Exception {
    /**
     * @see TT2Exception
     */
    public MessageParsingException() {
        // This is unchecked like every TT2Exception, so callers need not declare it. The
        // superclass records the creation time.
        super();
    }

    /**
     * @see TT2Exception
     */
    public MessageParsingException(Throwable throwable) {
        super(throwable);
    }

    /**
     * @see TT2Exception
     */
    public MessageParsingException(String message) {
        super(message);
    }

    /**
     * @see TT2Exception
     */
    public MessageParsingException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
