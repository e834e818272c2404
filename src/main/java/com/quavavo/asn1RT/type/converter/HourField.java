/*
 * Copies the hour out of the shared time value before a write and back after a read. The
 * one-argument form allows 0 to 24 and is not extensible.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class HourField extends TimeFieldBase
{
    public HourField(Asn1TimeType time)
    {
        super(time, 0, 24, false) ;
    }

    public HourField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }
    
    @Override
    protected void finishRead()
    {
        time.setHour(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getHour()) ;
    }
}
