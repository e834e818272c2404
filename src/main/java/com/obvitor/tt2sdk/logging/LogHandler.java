/*
 * Contract for a log sink: callers can ask whether a level is enabled before sending it a message.
 */
package com.obvitor.tt2sdk.logging;

public interface LogHandler {
  boolean isLoggable(LogLevel level);

  void handleLog(LogLevel level, String message, Throwable throwable);
}
