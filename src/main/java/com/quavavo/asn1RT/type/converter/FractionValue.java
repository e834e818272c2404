/*
 * Writes the fractional part of the time value as a whole number from 0 to 999, extensible, scaled
 * by a digit count.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.util.Tools;

public class FractionValue extends TimeFieldBase
{
    public FractionValue(Asn1TimeType time)
    {
        super(time, 0, 999, true) ;
    }
    
    /**
     * The digit count comes from property setting 10 first, then from the time value's own digit
     * count. When both are -1, it comes from the length of the stored fraction, so writing always
     * has a count.
     */
    public static int fractionDigitsOf(Asn1TimeType time)
    {
        int digits = time.getPropertySetting(10) ;
        if 
        (
            digits == -1
        )
        {
            digits = time.getFractionNumberDigits() ;
        }
        if 
        (
            digits == -1
        )
        {
            return Tools.fractionalPartLength(time.getFraction()) ;
        }
        else
        {
            return digits ;
        }
    }
    
    @Override
    protected void finishRead()
    {
        // A read has no stored fraction to measure. Without a count from the property setting or
        // the time value, it fails here instead.
        int digits = time.getPropertySetting(10) ;
        if 
        (
            digits == -1
        )
        {
            digits = time.getFractionNumberDigits() ;
        }
        if 
        (
            digits == -1
        )
        {
            throw new IllegalStateException("PER Time Type decoding : fraction number digits not set") ;
        }
        
        time.setFraction(Tools.fractionalPartLongToDouble(longValue(), digits)) ;
    }

    @Override
    protected void prepareWrite()
    {
        int digits = fractionDigitsOf(time) ;
        setValue(Tools.fractionalPartAsLong(time.getFraction(), digits)) ;
    }
}
