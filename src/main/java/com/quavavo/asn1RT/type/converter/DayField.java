/*
 * Copies the day out of the shared time value before a write and back after a read. The integer is
 * limited either to the given bounds or to 1 through a month length.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class DayField extends TimeFieldBase
{
    public DayField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }
    
    /**
     * With endOfMonth 30, days 1 to 30 are in the root range and the bound is not extensible.
     */
    public DayField(Asn1TimeType time, long endOfMonth)
    {
        super(time, 1, endOfMonth, false) ;
    }

    @Override
    protected void finishRead()
    {
        time.setDay(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getDay()) ;
    }

}
