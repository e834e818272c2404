/*
 * Entry window for a list of day names, with from and until times as EntryHoursMinutesSeconds.
 * Getters return the stored objects themselves, not copies.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class EntryTime {

    private List<String> dayNames;
    private EntryHoursMinutesSeconds enterFrom;
    private EntryHoursMinutesSeconds enterUntil;

    public List<String> getDayNames() {
        return dayNames;
    }

    public EntryHoursMinutesSeconds getEnterFrom() {
        return enterFrom;
    }

    public EntryHoursMinutesSeconds getEnterUntil() {
        return enterUntil;
    }

}
