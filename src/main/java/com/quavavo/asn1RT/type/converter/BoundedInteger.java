/*
 * Holds an integer whose root range may be limited below, above or both, and reports those limits
 * and a per-constraint extensible flag to the integer base type. The three constructors give no
 * bounds, a lower bound only, or both bounds with the extensible flag. The bounds are set only in
 * the constructors.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Integer type with optional lower and upper bounds.
 */

public class BoundedInteger extends Asn1IntegerType
{
    private boolean hasLowerBound = false ;
    private long lowerBound ;
    private boolean hasUpperBound = false ;
    private long upperBound ;
    /**
     * Only the two-bound constructor sets this; the other constructors leave it false.
     */
    private boolean perExtensible = false ;

    public BoundedInteger()
    {
    }
    
    public BoundedInteger(long lower)
    {
        this.hasLowerBound = true ;
        this.lowerBound = lower ;
    }
    
    public BoundedInteger(long lower, long upper, boolean perExtensible)
    {
        this.hasLowerBound = true ;
        this.lowerBound = lower ;
        this.hasUpperBound = true ;
        this.upperBound = upper ;
        this.perExtensible = perExtensible ;
    }
    
    @Override
    protected boolean __isInRootValueSet()
    {
        // With bounds 1 and 3, the values 1 to 3 pass and 4 fails; with no bounds, every value is
        // in the root set.
        if 
        (
            hasLowerBound &&
            hasUpperBound
        )
        {
            return lowerBound <= longValue() &&
                longValue() <= upperBound ;
        }
        else if 
        (
            hasLowerBound    
        )
        {
            return lowerBound <= longValue() ;
        }
        else if 
        (
            hasUpperBound    
        )
        {
            return longValue() <= upperBound ;
        }
        else
        {
            return true ;
        }
    }
    
    @Override
    protected boolean __isPerConstraintExtensible()
    {
        return perExtensible ;
    }
    
    /**
     * Returns 0 when no lower bound was given, so callers check isLowerBoundDefined first;
     * getUpperBound behaves the same way for the upper bound.
     */
    @Override
    public long getLowerBound()
    {
        return lowerBound ;
    }
    
    @Override
    public long getUpperBound()
    {
        return upperBound ;
    }

    @Override
    public boolean isLowerBoundDefined()
    {
        return hasLowerBound ;
    }
    
    @Override
    public boolean isUpperBoundDefined()
    {
        return hasUpperBound ;
    }
}
