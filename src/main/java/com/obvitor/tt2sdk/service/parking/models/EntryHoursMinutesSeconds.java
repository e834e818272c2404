/*
 * No constructor or setter assigns these fields, so they stay 0 unless they are filled by
 * reflection, such as a JSON binding.
 */
package com.obvitor.tt2sdk.service.parking.models;

/**
 * A time of day of an entry window, as the static parking JSON gives it.
 */
public class EntryHoursMinutesSeconds {

    private int hours;
    private int minutes;
    private int seconds;

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getSeconds() {
        return seconds;
    }

}
