/*
 * One opening period bounded by start and end longs, with an open-all-year flag and the entry
 * windows that apply within it.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class OpeningTime {

    private long endOfPeriod;
    private List<EntryTime> entryTimes;
    private boolean openAllYear;
    private long startOfPeriod;

    public long getEndOfPeriod() {
        return endOfPeriod;
    }

    public List<EntryTime> getEntryTimes() {
        return entryTimes;
    }

    public boolean isOpenAllYear() {
        return openAllYear;
    }

    public long getStartOfPeriod() {
        return startOfPeriod;
    }

}
