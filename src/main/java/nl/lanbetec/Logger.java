/*
 * Logging contract with per-message tags, throwable logging at a numeric level, and an enabled
 * check.
 */
package nl.lanbetec;

public interface Logger {

	void info(String tag, String message);

	void debug(String tag, String message);

	void warn(String tag, String message);

	void error(String tag, String prefix, Throwable t);

	void logThrowable(String tag, String message, Throwable t, int level);

	boolean isEnabled();
}
