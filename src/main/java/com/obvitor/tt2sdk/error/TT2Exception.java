package com.obvitor.tt2sdk.error;

/**
 * The TT2Exception (and all it's subtypes) are related to the use of the TT2Sdk.
 * <p>
 * Each exception records the time at which it was created.
 *
 */
public class TT2Exception extends RuntimeException {
    /**
     * Taken from the wall clock in milliseconds since the epoch when the instance is constructed,
     * not when it is thrown. All subclasses inherit this.
     */
    private final long mTimestamp = System.currentTimeMillis();

    /**
     * @see Exception
     */
    public TT2Exception() {
        super();
    }

    /**
     * @return timestamp of the exception.
     */
    @SuppressWarnings("unused")
    public long getTimestamp() {
        return mTimestamp;
    }

    /**
     * @see Exception
     */
    public TT2Exception(Throwable throwable) {
        super(throwable);
    }

    /**
     * @see Exception
     */
    public TT2Exception(String message) {
        super(message);
    }

    /**
     * @see Exception
     */
    public TT2Exception(String message, Throwable throwable) {
        super(message, throwable);
    }
}
