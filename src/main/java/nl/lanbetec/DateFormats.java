/*
 * Formats dates as "yyyyMMdd-HHmmss" or "HH:mm:ss" through shared static SimpleDateFormat
 * instances. Those are not thread-safe, so each use goes through a synchronized method.
 */
package nl.lanbetec;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class DateFormats
{
  private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US);
  private static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
  
   public static synchronized String formatDateTime(Date date){
      return dateTimeFormat.format(date);
   }
   public static synchronized String formatTime(Date date){
      return timeFormat.format(date);
   }
   /**
    * Gives only the time of day, so the date is dropped.
    */
   public static String formatTimeMillis( long currentTimeMillis){
      return DateFormats.formatTime(new Date(currentTimeMillis));
   }
}
