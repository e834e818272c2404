package nl.lanbetec;

/**
 * Bridges Logger to the static Logger2. error() always reports at level 2, while logThrowable
 * passes the caller's level.
 */
public class LogAdapter implements Logger {
   public final boolean isEnabled() {
      return Logger2.isLoggingEnabled();
   }

   public void debug(String tag, String message) {
      Logger2.debug(tag, message);
   }

   public void info(String tag, String message) {
      Logger2.info(tag, message);
   }

   public void warn(String tag, String message) {
      Logger2.warn(tag, message);
   }

   public void error(String tag, String message, Throwable throwable) {
      Logger2.error(tag, message, throwable);
   }

   public void logThrowable(String tag, String message, Throwable throwable, int level) {
      Logger2.reportError(tag, message, throwable, level);
   }
}
