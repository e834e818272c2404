/*
 * Stores a daily window as separate hour and minute ints plus a list of day rules, built only
 * through of, which forwards to the private constructor. equals, hashCode and toString all use all
 * five fields. Nothing here tests whether a given time falls inside the window.
 */
package com.obvitor.tt2sdk.restriction;

import java.util.List;
import java.util.Objects;

/**
 * The daily time window, on the given days, in which a restriction applies. A start later than
 * the end spans midnight.
 */
public final class TemporalValidity {
    private final int startHour;
    private final int startMinute;
    private final int endHour;
    private final int endMinute;
    private final List<DayRule> dayRules;

    /**
     * Only dayRules is checked for null; hours and minutes are stored as given, with no range
     * check.
     */
    private TemporalValidity(int startHour, int startMinute, int endHour, int endMinute, List<DayRule> dayRules) {
        if (dayRules == null) {
            throw new NullPointerException("Null dayRules");
        }
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
        this.dayRules = dayRules;
    }

    public static TemporalValidity of(int startHour, int startMinute, int endHour, int endMinute, List<DayRule> dayRules) {
        return new TemporalValidity(startHour, startMinute, endHour, endMinute, dayRules);
    }

    public int getStartHour() {
        return startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public List<DayRule> getDayRules() {
        return dayRules;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TemporalValidity)) return false;
        TemporalValidity that = (TemporalValidity) o;
        return startHour == that.startHour && startMinute == that.startMinute
                && endHour == that.endHour && endMinute == that.endMinute
                && dayRules.equals(that.dayRules);
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the values as 31 * h + x, starting from 1: for 07:00-09:30 this gives
        // 35103377 + dayRules.hashCode().
        return Objects.hash(startHour, startMinute, endHour, endMinute, dayRules);
    }

    @Override
    public String toString() {
        // %02d pads to two digits, so hour 7 and minute 5 print as 07:05; values above 99 print in
        // full, and negative values such as -1 print with their sign.
        return String.format("TemporalValidity{%02d:%02d-%02d:%02d, %s}", startHour, startMinute, endHour, endMinute, dayRules);
    }
}
