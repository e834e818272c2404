/*
 * Writes a fraction as two mandatory integers, a digit count and the fractional part as a whole
 * number, and rebuilds the fraction from both after a read. prepareWrite takes the digit count
 * only from the time value's own setting, unlike FractionValue, which has fallbacks.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.Tools;

class FractionSequence extends TimeSequence
{
    public FractionSequence(Asn1TimeType time)
    {
        // Two components, none of them optional, so no presence bits are kept.
        super(time, 2, 0) ;
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        switch (index)
        {
            case 0 :
            {
                // Allows a digit count of 1 to 3, with a fraction value of 0 to 999; both are
                // extensible.
                return new BoundedInteger(1, 3, true) ;
            }
            case 1 :
            {
                return new BoundedInteger(0, 999, true) ;
            }
            default :
            {
                return null ;
            }
        }
    }

    @Override
    protected void prepareWrite()
    {
        Asn1IntegerType digits = (Asn1IntegerType) newAsn1Type(0) ;
        // Both components are created before either is set, and both are always written.
        Asn1IntegerType wholeFraction = (Asn1IntegerType) newAsn1Type(1) ;

        digits.setValue(time.getFractionNumberDigits()) ;
        wholeFraction.setValue(Tools.fractionalPartAsLong(time.getFraction(), time.getFractionNumberDigits())) ;
    }

    @Override
    protected void afterRead()
    {
        Asn1IntegerType digits = (Asn1IntegerType) getAsn1Type(0) ;
        Asn1IntegerType wholeFraction = (Asn1IntegerType) getAsn1Type(1) ;

        // The digit count scales the whole number back into a fraction, so it is used both for the
        // conversion and as the stored count.
        time.setFraction(Tools.fractionalPartLongToDouble(wholeFraction.longValue(), digits.intValue()), digits.intValue()) ;   
    }

    @Override
    protected void setupComponents()
    {
    }
}
