/*
 * Routes each message to up to four outputs, chosen by static flags: a file stream opened through
 * AppUtils, logcat via android.util.Log, the logs table via DatabaseManager.insertLog, and, for
 * errors, also the error table via insertError. Every level method first calls logInternal, which
 * handles the file and logs-table outputs, then writes to logcat itself if that flag is on. The
 * flags are static fields read through synchronized getters. The file stream must be opened by
 * setFileLoggingEnabled(true) or startFileLogging before anything is written to it. Messages
 * logged before DatabaseManager.peekInstance returns an instance reach only the file and logcat.
 */
package nl.lanbetec;

import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

/**
 * Static logging facade. File, logcat and the database (remote or analytics) are switched on and
 * off independently.
 */
public abstract class DebugLog {
   /**
    * Null means no file output even while fileLoggingEnabled is true; only startFileLogging sets
    * it and only stopFileLogging clears it.
    */
   private static PrintStream logStream = null;
   private static boolean logcatEnabled = false;
   private static boolean remoteEnabled = false;
   private static boolean analyticsEnabled = false;
   private static boolean fileLoggingEnabled = false;
   /**
    * Example: with a threshold of 3, error() at level 2 is stored, but errorAtLevel(..., 4) is
    * not.
    */
   private static int reportThreshold = 1;

   /**
    * DEBUG messages reach the database only while logcat is also on; other levels go whenever
    * remote or analytics is on. The database row keeps neither tag nor level.
    */
   private static void logInternal(DebugLog.LogLevel level, String tag, String message, Throwable throwable) {
      // File output needs both the flag and an open stream; either one alone writes nothing.
      if (isFileLoggingEnabled() && logStream != null) {
         DebugLog.LogRecord record = new DebugLog.LogRecord();
         record.timestamp = new Date();
         record.level = level;
         record.tag = tag;
         // Long messages are truncated in the log file
         if (message != null && message.length() > 2500) {
            // Example: a 3000-character message is written as its first 2500 characters plus "
            // [...]". The database copy keeps the full text.
            StringBuilder builder = new StringBuilder();
            builder.append(message.substring(0, 2500));
            builder.append(" [...]");
            record.message = builder.toString();
         } else {
            record.message = message;
         }

         record.throwable = throwable;
         logStream.println(record.toString());
      }

      // Example: with remote on and logcat off, warn is stored but debug is not.
      if ((level != DebugLog.LogLevel.DEBUG || isLogcatEnabled()) && (isRemoteEnabled() || isAnalyticsEnabled())) {
         recordToDatabase(message, throwable);
      }

   }

   public static void error(String tag, String message) {
      reportError(tag, message, null, 2);
   }

   public static void info(String tag, String message) {
      info(tag, message, null);
   }

   public static synchronized boolean isAnalyticsEnabled() {
      return analyticsEnabled;
   }

   public static synchronized boolean isFileLoggingEnabled() {
      return fileLoggingEnabled;
   }

   /**
    * Reads the flags without the class lock, unlike the separate getters. True when any output is
    * on.
    */
   public static boolean isLoggingEnabled() {
      return fileLoggingEnabled || remoteEnabled || analyticsEnabled || logcatEnabled;
   }

   public static synchronized boolean isLogcatEnabled() {
      return logcatEnabled;
   }

   public static synchronized boolean isRemoteEnabled() {
      return remoteEnabled;
   }

   /**
    * Does nothing until a DatabaseManager instance exists. SQLiteException is swallowed so a
    * failed insert never escapes from a log call.
    */
   private static void recordToDatabase(String message, Throwable throwable) {
      if (DatabaseManager.peekInstance() != null) {
         // The trace is built only when a database instance exists.
         String stackTrace = stackTraceOf(throwable);

         try {
            DatabaseManager.peekInstance().insertLog(System.currentTimeMillis(), message, stackTrace);
         } catch (SQLiteException ignored) {
         }
      }

   }

   /**
    * A row goes to the error table only when reportThreshold > 0 and level <= reportThreshold.
    * With the default threshold of 1, error() (level 2) is not stored, but errorAtLevel(..., 1)
    * is. A threshold of 0 or less turns this off.
    */
   public static void reportError(String tag, String message, Throwable throwable, int level) {
      // logInternal always gets ERROR, whatever level is passed, so level only decides the
      // error-table row. With remote or analytics on, one error can also add a row to the logs
      // table.
      logInternal(DebugLog.LogLevel.ERROR, tag, message, throwable);
      if (reportThreshold > 0 && reportThreshold >= level && DatabaseManager.peekInstance() != null) {
         String trace = stackTraceOf(throwable);
         String stackTrace = trace;
         // The error table gets "" for a missing trace, while insertLog receives null.
         if (trace == null) {
            stackTrace = "";
         }

         // This call is not in a try block like insertLog, so an SQLiteException from insertError
         // reaches the caller of error or errorAtLevel.
         DatabaseManager.peekInstance().insertError(System.currentTimeMillis(), AppUtils.getTimezoneOffset(), message, stackTrace, "Android");
      }

      // Logcat output comes last, after the file and database writes.
      if (isLogcatEnabled()) {
         if (throwable != null) {
            Log.e(tag, message, throwable);
         } else {
            Log.e(tag, message);
         }
      }

   }

   public static void warn(String tag, String message) {
      warn(tag, message, null);
   }

   public static void debug(String tag, String message) {
      debug(tag, message, null);
   }

   public static void debug(String tag, String message, Throwable throwable) {
      logInternal(DebugLog.LogLevel.DEBUG, tag, message, throwable);
      if (isLogcatEnabled()) {
         if (throwable != null) {
            Log.d(tag, message, throwable);
         } else {
            Log.d(tag, message);
         }
      }

   }

   public static void error(String tag, String message, Throwable throwable) {
      reportError(tag, message, throwable, 2);
   }

   public static void errorAtLevel(String tag, String message, int level) {
      reportError(tag, message, null, level);
   }

   public static void info(String tag, String message, Throwable throwable) {
      logInternal(DebugLog.LogLevel.INFO, tag, message, throwable);
      if (isLogcatEnabled()) {
         if (throwable != null) {
            Log.i(tag, message, throwable);
         } else {
            Log.i(tag, message);
         }
      }

   }

   public static synchronized void setAnalyticsEnabled(boolean enabled) {
      analyticsEnabled = enabled;
   }

   /**
    * The flag is set before startFileLogging runs. Its first debug message therefore passes the
    * enabled check but finds logStream still null, so that message is not written to the file.
    */
   public static synchronized void setFileLoggingEnabled(boolean enabled) {
      // These Log.i calls reach logcat whether or not logcatEnabled is set.
      Log.i("DebugLog", "setFileLoggingEnabled: " + enabled);
      fileLoggingEnabled = enabled;
      if (enabled) {
         Log.i("DebugLog", "start fileLogging");
         startFileLogging();
      } else {
         Log.i("DebugLog", "stop fileLogging");
         stopFileLogging();
      }

   }

   public static synchronized void setLogcatEnabled(boolean enabled) {
      logcatEnabled = enabled;
   }

   public static synchronized void setRemoteEnabled(boolean enabled) {
      remoteEnabled = enabled;
   }

   public static void setReportThreshold(int threshold) {
      reportThreshold = threshold;
   }

   /**
    * An already open stream is kept. If opening fails, logStream stays null and logInternal skips
    * file output.
    */
   public static synchronized void startFileLogging() {
      debug("DebugLog", "Starting file logging");
      if (logStream == null) {
         logStream = AppUtils.openLogStream(null, "debug", false);
         if (logStream == null) {
            // Goes through reportError, so the failure can still reach the database and logcat,
            // but not the file, because logStream is still null.
            error("DebugLog", "Failed to create log file - output will NOT be logged to file");
            Log.i("DebugLog", "fileLogging: Failed to create log file - output will NOT be logged to file");
         }
      }

   }

   /**
    * Leaves fileLoggingEnabled unchanged. Calling this directly keeps the flag set while nothing
    * is written.
    */
   public static synchronized void stopFileLogging() {
      PrintStream stream = logStream;
      if (stream != null) {
         stream.close();
         // Later logInternal calls see null and skip the file until startFileLogging opens a new
         // stream.
         logStream = null;
      }

   }

   /**
    * Returns null for a null throwable; each caller handles that differently.
    */
   private static String stackTraceOf(Throwable throwable) {
      if (throwable != null) {
         StringWriter stringWriter = new StringWriter();
         PrintWriter printWriter = new PrintWriter(stringWriter, true);
         throwable.printStackTrace(printWriter);
         printWriter.flush();
         stringWriter.flush();
         return stringWriter.toString();
      } else {
         return null;
      }
   }

   public static void warn(String tag, String message, Throwable throwable) {
      logInternal(DebugLog.LogLevel.WARN, tag, message, throwable);
      if (isLogcatEnabled()) {
         if (throwable != null) {
            Log.w(tag, message, throwable);
         } else {
            Log.w(tag, message);
         }
      }

   }

   /**
    * One line of the log file: time, level, [tag], message, then the stack trace when there is
    * one.
    */
   public static class LogRecord {
      public DebugLog.LogLevel level;
      public String message;
      public String tag;
      public Throwable throwable;
      public Date timestamp;

      public String toString() {
         StringWriter writer = new StringWriter(256);
         // Example line: the formatted time, then WARN [Net] timeout. A null tag or message is
         // written as the text null, as Writer.append does for null.
         writer.append(DateFormats.formatTime(this.timestamp));
         writer.append(" ");
         writer.append(this.level.toString());
         writer.append(" [");
         writer.append(this.tag);
         writer.append("] ");
         writer.append(this.message);
         if (this.throwable != null) {
            writer.append("\n Exception: ");
            this.throwable.printStackTrace(new PrintWriter(writer));
         }

         return writer.toString();
      }
   }

   /**
    * Only DEBUG is treated differently, in logInternal; the order of the constants is never
    * compared.
    */
   public static enum LogLevel {
      DEBUG,
      INFO,
      WARN,
      ERROR
   }
}
