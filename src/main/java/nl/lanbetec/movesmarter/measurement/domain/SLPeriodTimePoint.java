/*
 * Mutable weekly time point of day of week, hour and minute as plain ints; constructor and setters
 * store values without range checks, so callers must keep them valid.
 */
package nl.lanbetec.movesmarter.measurement.domain;

public class SLPeriodTimePoint {
    private int dow;
    private int hour;
    private int minute;

    public SLPeriodTimePoint(int dow, int hour, int minute) {
        this.dow = dow;
        this.hour = hour;
        this.minute = minute;
    }

    public int getDOW() {
        return dow;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setDOW(int dow) {
        this.dow = dow;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

}
