/*
 * Unbounded integer that copies the recurrence from the time value before a write and back into it
 * after a read.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class RecurrenceField extends TimeFieldBase
{
    public RecurrenceField(Asn1TimeType time)
    {
        super(time) ;
    }
    
    @Override
    protected void finishRead()
    {
        time.setRecurrence(intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(time.getRecurrence()) ;
    }
}
