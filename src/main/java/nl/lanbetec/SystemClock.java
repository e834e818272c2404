/*
 * ClockSource backed by the system wall clock, in milliseconds since the Unix epoch.
 */
package nl.lanbetec;

public class SystemClock implements ClockSource {
   public long getTimeMillis() {
      return System.currentTimeMillis();
   }
}
