/*
 * Writes the year in one of four alternatives: the bounded ranges 2005 to 2020, 2021 to 2276 and
 * 1749 to 2004, or an unbounded integer for any other year. After a read, it copies whichever
 * alternative arrived back into the time value.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Year written in the alternative whose range holds it, or unbounded.
 */

public class YearRangeChoice extends TimeChoice
{
    public YearRangeChoice(Asn1TimeType time)
    {
        super(time, 4) ;
    }

    @Override
    protected void finishRead()
    {
        // typeValue gives the alternative that was read. Every alternative is an integer type, so
        // this cast holds for each index.
        Asn1IntegerType number = (Asn1IntegerType) typeValue() ;
        time.setYear(number.intValue()) ;
    }

    @Override
    protected void prepareWrite()
    {
        int year = time.getYear() ;
        Asn1IntegerType number ;
        // For example, 2010 picks alternative 0, 1990 picks alternative 2, and 1700 or 2300 fall
        // through to the unbounded alternative 3.
        if 
        (
            2005 <= year &&
            year <= 2020
        )
        {
            number = (Asn1IntegerType) newAsn1Type(0) ;
        }
        else if 
        (
            2021 <= year &&
            year <= 2276
        )
        {
            number = (Asn1IntegerType) newAsn1Type(1) ;
        }
        else if 
        (
            1749 <= year &&
            year <= 2004
        )
        {
            number = (Asn1IntegerType) newAsn1Type(2) ;
        }
        else
        {
            number = (Asn1IntegerType) newAsn1Type(3) ;
        }
        
        // The full year is stored, not an offset from the start of the range.
        number.setValue(year) ;
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        switch (index)
        {
            case 0 :
            {
                return new BoundedInteger(2005, 2020, false) ;
            }
            case 1 :
            {
                return new BoundedInteger(2021, 2276, false) ;
            }
            case 2 :
            {
                return new BoundedInteger(1749, 2004, false) ;
            }
            case 3 :
            {
                return new Asn1IntegerType() ;
            }
            default :
            {
                return null ;
            }
        }
    }
}
