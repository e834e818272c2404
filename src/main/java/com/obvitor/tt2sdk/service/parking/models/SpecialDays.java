/*
 * Named group of special days, with the dates held as a list of boxed Long values.
 */
package com.obvitor.tt2sdk.service.parking.models;

import java.util.List;

public class SpecialDays {

    private List<Long> specialDayDates;
    private String specialDayName;

    public List<Long> getSpecialDayDates() {
        return specialDayDates;
    }

    public String getSpecialDayName() {
        return specialDayName;
    }

}
