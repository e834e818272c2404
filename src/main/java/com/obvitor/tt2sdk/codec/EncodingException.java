/*
 * Checked exception wrapping the cause of a failed encoding, with a message.
 */
package com.obvitor.tt2sdk.codec;

public class EncodingException extends Exception {

    public EncodingException(String message, Throwable cause) {
        super(message, cause);
    }
}
