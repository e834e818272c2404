/*
 * Copies the month out of the shared time value before a write and back after a read. The
 * one-argument form allows 1 to 12 and is not extensible.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class MonthField extends TimeFieldBase
{
    public MonthField(Asn1TimeType time)
    {
        super(time, 1, 12, false) ;
    }

    public MonthField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }
    
    @Override
    protected void finishRead()
    {
        time.setMonth(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getMonth()) ;
    }
}
