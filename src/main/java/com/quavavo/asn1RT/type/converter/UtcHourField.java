package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

/**
 * Hour field that marks the decoded time as UTC.
 */

public class UtcHourField extends HourField
{
    public UtcHourField(Asn1TimeType time)
    {
        super(time) ;
    }
    
    @Override
    protected void finishRead()
    {
        // The hour is set first, and then every read flags the time as UTC.
        super.finishRead() ;
        
        time.setTimeUTC(true) ;
    }
}
