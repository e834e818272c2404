/*
 * Copies the week out of the shared time value before a write and back after a read. The
 * one-argument form allows 1 to 53 and is not extensible.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class WeekField extends TimeFieldBase
{
    public WeekField(Asn1TimeType time)
    {
        super(time, 1, 53, false) ;
    }

    public WeekField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }
    
    @Override
    protected void finishRead()
    {
        time.setWeek(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getWeek()) ;
    }
}
