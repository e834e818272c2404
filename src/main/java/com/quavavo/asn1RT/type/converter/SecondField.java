/*
 * Copies the second out of the shared time value before a write and back after a read. The
 * one-argument form allows 0 to 60 and is not extensible.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class SecondField extends TimeFieldBase
{
    public SecondField(Asn1TimeType time)
    {
        super(time, 0, 60, false) ;
    }
    
    public SecondField(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(time, lower, upper, perExtensible) ;
    }

    @Override
    protected void finishRead()
    {
        time.setSecond(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getSecond()) ;
    }
}
