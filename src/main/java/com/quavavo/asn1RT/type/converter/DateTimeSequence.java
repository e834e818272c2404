/*
 * Maps a time value's year, month, week, day, hour, minute, second and fraction onto eight
 * optional sequence components, each created on demand by createComponent. Before a write,
 * prepareWrite picks the components to write: the week alone when it is set, otherwise each set
 * part that is non-zero or is the most precise set part, plus the fraction when one exists. After
 * a read, afterRead turns left-out coarser parts back into zeros. For example, year 0 with month 5
 * is written as month 5 alone and read back as year 0, month 5.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence of optional date and time parts; a part equal to zero is only
 * written when it is the most precise part set.
 */

public class DateTimeSequence extends TimeSequence
{
    // Finds the most precise part set in the time value
    private class PrecisionInfo
    {
        /**
         * Index of the most precise set part, or -1 when no part is set.
         */
        private int lastComponent = -1 ;
        /**
         * Equals lastComponent only when a fraction is set, and stays -1 otherwise. If the
         * fraction is set but no other part is, it also stays -1, so the fraction is not written.
         */
        private int fractionComponent = -1 ;
        
        PrecisionInfo(Asn1TimeType time)
        {
            // Parts are checked from week down to year, so the first set part found is the most
            // precise; week wins over every other part.
            if 
            (
                time.getWeek() != -1
            )
            {
                lastComponent = weekIndex ;
                
            }
            else if 
            (
                time.getSecond() != -1
            )
            {
                lastComponent = secondIndex ;
            }
            else if 
            (
                time.getMinute() != -1
            )
            {
                lastComponent = minuteIndex ;
            }
            else if 
            (
                time.getHour() != -1 
            )
            {
                lastComponent = hourIndex ;
            }
            else if 
            (
                time.getDay() != -1 
            )
            {
                lastComponent = dayIndex ;
            }
            else if 
            (
                time.getMonth() != -1
            )
            {
                lastComponent = monthIndex ;
            }
            else if 
            (
                time.getYear() != -1
            )
            {
                lastComponent = yearIndex ;
            }
            
            if (time.getFraction() != -1.0)
            {
                fractionComponent = lastComponent ;
            }
        }
    }
    
    /**
     * Component positions in the sequence. They are compile-time constants, so the switch in
     * createComponent can use them as case labels, and setupComponents can use them while the base
     * constructor is still running.
     */
    private final int yearIndex = 0 ;
    private final int monthIndex = 1 ;
    private final int weekIndex = 2 ;
    private final int dayIndex = 3 ;
    private final int hourIndex = 4 ;
    private final int minuteIndex = 5 ;
    private final int secondIndex = 6 ;
    private final int fractionIndex = 7 ;
        
    public DateTimeSequence(Asn1TimeType time)
    {
        // Eight components and eight presence bits, because every component is optional.
        super(time, 8, 8) ;
    }

    @Override
    protected void setupComponents()
    {
        __setComponentIsOptional(yearIndex) ;
        __setComponentIsOptional(monthIndex) ;
        __setComponentIsOptional(weekIndex) ;
        __setComponentIsOptional(dayIndex) ;
        __setComponentIsOptional(hourIndex) ;
        __setComponentIsOptional(minuteIndex) ;
        __setComponentIsOptional(secondIndex) ;
        __setComponentIsOptional(fractionIndex) ;
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        switch (index)
        {
            case yearIndex :
            {
                // Each part gets its own range and is extensible; for example, year allows 0 to 31
                // and minute allows 0 to 63.
                return new YearField(time, 0, 31, true) ;
            }
            case monthIndex :
            {
                return new MonthField(time, 0, 15, true) ;
            }
            case weekIndex :
            {
                return new WeekField(time, 0, 63, true) ;
            }
            case dayIndex :
            {
                return new DayField(time, 0, 31, true) ;
            }
            case hourIndex :
            {
                return new HourField(time, 0, 31, true) ;
            }
            case minuteIndex :
            {
                return new MinuteField(time, 0, 63, true) ;
            }
            case secondIndex :
            {
                return new SecondField(time, 0, 63, true) ;
            }
            case fractionIndex :
            {
                return new FractionSequence(time) ;
            }
            default :
            {
                return null ;
            }
        }
    }

    @Override
    protected void prepareWrite()
    {   
        PrecisionInfo precision = new PrecisionInfo(time) ;
        
        if
        (
            time.getWeek() != -1
        )
        {
            // A set week replaces the calendar parts: year, month, day, hour, minute and second
            // are not written at all.
            newAsn1Type(weekIndex) ;
        }
        else
        {
            // A zero part is dropped unless it is the most precise part. With year 0, month 0, day
            // 0 and hour 7 set, only the hour is written; with year 0 as the only part, the year
            // is still written.
            if
            (
                time.getYear() != -1 &&
                (
                    time.getYear() != 0 ||
                    precision.lastComponent == yearIndex
                )
            )
            {
                newAsn1Type(yearIndex) ;
            }
            if
            (
                time.getMonth() != -1 &&
                (
                    time.getMonth() != 0 ||
                    precision.lastComponent == monthIndex
                )
            )
            {
                newAsn1Type(monthIndex) ;
            }
            if
            (
                time.getDay() != -1 &&
                (
                    time.getDay() != 0 ||
                    precision.lastComponent == dayIndex
                )
            )
            {
                newAsn1Type(dayIndex) ;
            }
            if
            (
                time.getHour() != -1 &&
                (
                    time.getHour() != 0 ||
                    precision.lastComponent == hourIndex
                )
            )
            {
                newAsn1Type(hourIndex) ;
            }
            if
            (
                time.getMinute() != -1 &&
                (
                    time.getMinute() != 0 ||
                    precision.lastComponent == minuteIndex
                )
            )
            {
                newAsn1Type(minuteIndex) ;
            }
            if
            (
                time.getSecond() != -1 &&
                (
                    time.getSecond() != 0 ||
                    precision.lastComponent == secondIndex
                )
            )
            {
                newAsn1Type(secondIndex) ;
            }
        }
        
        // The fraction follows whichever part is most precise, so it is also written alongside a
        // week.
        if 
        (
            precision.fractionComponent != -1
        )
        {
            newAsn1Type(fractionIndex) ;
        }
    }
    
    @Override
    protected void afterRead()
    {
        // Parts left out before the most precise one read are set to zero
        if 
        (
            ! __isComponentDefined(weekIndex)
        )
        {
            // The checks run from second up to year so that one read part fills the whole chain. A
            // read hour of 7 with nothing coarser sets day, then month, then year to 0; running
            // the checks in the other order would stop after one step.
            if 
            (
                time.getSecond() != -1 && 
                time.getMinute() == -1
            )
            {
                time.setMinute(0) ;
            }
            if 
            (
                time.getMinute() != -1 && 
                time.getHour() == -1
            )
            {
                time.setHour(0) ;
            }
            if 
            (
                time.getHour() != -1 && 
                time.getDay() == -1
            )
            {
                time.setDay(0) ;
            }
            if 
            (
                time.getDay() != -1 && 
                time.getMonth() == -1
            )
            {
                time.setMonth(0) ;
            }
            if 
            (
                time.getMonth() != -1 && 
                time.getYear() == -1
            )
            {
                time.setYear(0) ;
            }
        }
        
    }
}
