/*
 * Integer of at least 1 that writes the digit count from FractionValue.fractionDigitsOf. After a
 * read, it stores that count beside the unchanged fraction.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;

public class FractionDigits extends TimeFieldBase
{
    public FractionDigits(Asn1TimeType time)
    {
        super(time, 1) ;
    }

    @Override
    protected void finishRead()
    {
        time.setFraction(time.getFraction(), intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        setValue(FractionValue.fractionDigitsOf(time)) ;
    }
}
