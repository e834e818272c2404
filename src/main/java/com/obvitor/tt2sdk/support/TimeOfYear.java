package com.obvitor.tt2sdk.support;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Static helper; the private constructor prevents instantiation.
 */
public class TimeOfYear {

  private TimeOfYear() {
    // Helper class
  }

  /**
   * Calculates the elapsed milliseconds of the given {@code dateTime} within its year.
   *
   * @param dateTime time at which to calculate the milliseconds, or null for now
   * @return number of milliseconds between January 1st 00:00:00:000 (UTC) and {@code dateTime}
   */
  public static long millisSinceYearStart(Date dateTime) {
    // Use provided date time or default to now
    // Set up UTC time zone so that it doesn't depend on system timezone
    long timestamp = dateTime == null
        ? new Date().getTime()
        : dateTime.getTime();

    final Calendar yearStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    yearStart.setTimeInMillis(timestamp);
    yearStart.set(Calendar.MONTH, Calendar.JANUARY);
    yearStart.set(Calendar.DAY_OF_MONTH, 1);
    // HOUR is the 12-hour field, so AM_PM is also forced to AM below; without it an afternoon
    // timestamp would resolve to noon instead of midnight.
    yearStart.set(Calendar.HOUR, 0);
    yearStart.set(Calendar.MINUTE, 0);
    yearStart.set(Calendar.SECOND, 0);
    yearStart.set(Calendar.MILLISECOND, 0);
    yearStart.set(Calendar.AM_PM, Calendar.AM);

    final Calendar time = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
    time.setTimeInMillis(timestamp);
    // Both calendars use UTC, so 2 January 00:00:00.000 UTC gives 86,400,000.
    return time.getTimeInMillis() - yearStart.getTimeInMillis();
  }
}
