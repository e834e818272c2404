package nl.lanbetec;

/**
 * Bridges Logger to the static DebugLog. error() always reports at level 2, while logThrowable
 * passes the caller's level.
 */
public class LogAdapter implements Logger {
   public final boolean isEnabled() {
      return DebugLog.isLoggingEnabled();
   }

   public void debug(String tag, String message) {
      DebugLog.debug(tag, message);
   }

   public void info(String tag, String message) {
      DebugLog.info(tag, message);
   }

   public void warn(String tag, String message) {
      DebugLog.warn(tag, message);
   }

   public void error(String tag, String message, Throwable throwable) {
      DebugLog.error(tag, message, throwable);
   }

   public void logThrowable(String tag, String message, Throwable throwable, int level) {
      DebugLog.reportError(tag, message, throwable, level);
   }
}
