/*
 * Checked failure raised when binary content cannot be decoded, keeping the underlying cause.
 */
package com.obvitor.tt2sdk.decode.decoder;

public class DecodeException extends Exception {

  public DecodeException(String message, Throwable cause) {
    super(message, cause);
  }
}
