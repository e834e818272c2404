/*
 * Copies the year out of the shared time value before a write and back after a read, as an
 * unbounded or explicitly bounded integer.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class YearField extends TimeFieldBase
{
    public YearField(Asn1TimeType time)
    {
        super(time) ;
    }

    public YearField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }
    
    @Override
    protected void finishRead()
    {
        time.setYear(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getYear()) ;
    }
}
