/*
 * Unbounded integer that copies the century out of the shared time value before a write and back
 * into it after a read.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class CenturyField extends TimeFieldBase
{
    public CenturyField(Asn1TimeType time)
    {
        super(time) ;
    }
    
    public CenturyField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }

    @Override
    protected void finishRead()
    {
        time.setCentury(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getCentury()) ;
    }
}
