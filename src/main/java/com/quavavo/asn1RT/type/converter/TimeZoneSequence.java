/*
 * Converts the time value's difference from UTC, held in minutes, into a sign, a whole-hour count
 * from 0 to 15 and an optional minutes count from 1 to 59, and back again. A difference of -330 is
 * written as sign 1, hours 5 and minutes 30. A difference of 60 is written as sign 0 and hours 1,
 * with the minutes component left out.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.Tools;

/**
 * Difference from UTC written as sign, hours and optional minutes.
 */

public class TimeZoneSequence extends TimeSequence
{
    /**
     * The sign codes are also the bounds of the sign component, so it allows only 0 and 1.
     */
    private static int positiveSign = 0 ;
    private static int negativeSign = 1 ;
    
    public TimeZoneSequence(Asn1TimeType time)
    {
        // Three components and one presence bit, for the optional minutes.
        super(time, 3, 1) ;
    }

    @Override
    protected void setupComponents()
    {
        __setComponentIsOptional(2) ;
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        switch (index)
        {
            case 0 :
            {
                return new BoundedInteger(positiveSign, negativeSign, false) ;
            }
            case 1 :
            {
                return new BoundedInteger(0, 15, false) ;
            }
            case 2 :
            {
                // Zero minutes are never written, so the range starts at 1.
                return new BoundedInteger(1, 59, false) ;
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
        Asn1IntegerType sign = (Asn1IntegerType) newAsn1Type(0) ;
        Asn1IntegerType hours = (Asn1IntegerType) newAsn1Type(1) ;
                
        int fullMinutesDiff = time.getDifferenceFromUTC() ;
        int localHours = Tools.abs(fullMinutesDiff) / 60 ;
        int localMinutes = Tools.abs(fullMinutesDiff) % 60 ;

        // A zero difference counts as positive.
        sign.setValue(fullMinutesDiff >= 0 ? positiveSign : negativeSign) ;
        hours.setValue(localHours) ;
        
        if (localMinutes > 0)
        {
            ((Asn1IntegerType) newAsn1Type(2)).setValue(localMinutes) ;
        }
    }

    @Override
    protected void afterRead()
    {
        Asn1IntegerType sign = (Asn1IntegerType) getAsn1Type(0) ;
        Asn1IntegerType hours = (Asn1IntegerType) getAsn1Type(1) ;
        
        // The magnitude is rebuilt first: hours 5 and minutes 30 give 330, and then the sign
        // decides whether it becomes -330.
        int minutes = hours.intValue() * 60 ;
            
        // Absent minutes add nothing, matching the write side, which leaves them out when they are
        // zero.
        if 
        (
            __isComponentDefined(2)
        )
        {
            Asn1IntegerType minutesComponent = (Asn1IntegerType) getAsn1Type(2) ;
            minutes += minutesComponent.intValue() ;
        }
        
        if 
        (
            sign.intValue() == positiveSign
        )
        {
            time.setDifferenceFromUTC(minutes) ;
        }
        else
        {
            time.setDifferenceFromUTC(- minutes) ;
        }
    }
}
