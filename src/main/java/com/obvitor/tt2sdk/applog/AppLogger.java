/*
 * Turns leveled log calls into one string and hands it to the injected LogHandler. Every public
 * overload funnels into log(), which first asks the handler whether the level is enabled. It then
 * formats the message with String.format only when arguments are given and appends the throwable's
 * printed stack trace after a newline. The result goes to handleLog together with the level and
 * throwable. A null handler turns every call into a no-op, and a call with neither a message nor a
 * throwable logs nothing.
 */
package com.obvitor.tt2sdk.applog;

import com.obvitor.tt2sdk.logging.LogHandler;
import com.obvitor.tt2sdk.logging.LogLevel;

import java.io.PrintWriter;
import java.io.StringWriter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Logger that logs to the {@link LogHandler}.
 */
@Singleton
public class AppLogger {
  private final LogHandler handler;

  @Inject
  public AppLogger(LogHandler handler) {
    this.handler = handler;
  }

  public void debug(String message, Object... args) {
    log(LogLevel.DEBUG, null, message, args);
  }

  public void error(String message, Object... args) {
    log(LogLevel.ERROR, null, message, args);
  }

  public void info(Throwable t, String message, Object... args) {
    log(LogLevel.INFO, t, message, args);
  }

  public void verbose(Throwable t, String message, Object... args) {
    log(LogLevel.VERBOSE, t, message, args);
  }

  public void verbose(String message, Object... args) {
    log(LogLevel.VERBOSE, null, message, args);
  }

  public void warn(String message, Object... args) {
    log(LogLevel.WARN, null, message, args);
  }

  /**
   * String.format throws if the pattern and the arguments don't fit together, and that exception
   * reaches the caller of the log method.
   */
  private String format(String message, Object[] args) {
    return String.format(message, args);
  }

  public void debug(Throwable t, String message, Object... args) {
    log(LogLevel.DEBUG, t, message, args);
  }

  public void error(Throwable t, String message, Object... args) {
    log(LogLevel.ERROR, t, message, args);
  }

  public void info(String message, Object... args) {
    log(LogLevel.INFO, null, message, args);
  }

  public void verbose(Throwable t) {
    log(LogLevel.VERBOSE, t, null);
  }

  public void warn(Throwable t) {
    log(LogLevel.WARN, t, null);
  }

  /**
   * Writes the trace as printStackTrace prints it, causes included; the flush pushes any buffered
   * text into the StringWriter before it is read.
   */
  private String stackTraceOf(Throwable throwable) {
    StringWriter sw = new StringWriter(256);
    PrintWriter pw = new PrintWriter(sw, false);
    throwable.printStackTrace(pw);
    pw.flush();
    return sw.toString();
  }

  public void debug(Throwable t) {
    log(LogLevel.DEBUG, t, null);
  }

  public void error(Throwable t) {
    log(LogLevel.ERROR, t, null);
  }

  public void info(Throwable t) {
    log(LogLevel.INFO, t, null);
  }

  public void warn(Throwable t, String message, Object... args) {
    log(LogLevel.WARN, t, message, args);
  }

  private void log(final LogLevel l, final Throwable t, String message, Object... args) {
    if (isLoggable(l)) {
      // An empty message counts as null, so error(t, "") logs only the stack trace, and info("")
      // logs nothing.
      if (message != null && message.length() == 0) {
        message = null;
      }

      final String msg;
      if (message == null) {
        if (t == null) {
          // The message and the throwable are both null, there's nothing to log.
          return;
        }
        msg = stackTraceOf(t);
      } else {
        // Without arguments the message is used verbatim, so a '%' in a plain message is not
        // parsed as a format specifier.
        if (args.length > 0) {
          message = format(message, args);
        }

        if (t != null) {
          // For example, message "boom" with a throwable becomes "boom", a newline, then the full
          // trace; the throwable is still passed on separately.
          msg = message + '\n' + stackTraceOf(t);
        } else {
          msg = message;
        }
      }

      dispatch(l, msg, t);
    }
  }

  /**
   * Checked before any formatting, so disabled levels cost no String.format or stack trace
   * rendering.
   */
  private boolean isLoggable(LogLevel level) {
    return handler != null && handler.isLoggable(level);
  }

  private void dispatch(LogLevel level, final String msg, final Throwable t) {
    if (this.handler != null) {
      this.handler.handleLog(level, msg, t);
    }
  }
}
