/*
 * Subclasses supply two hooks. prepareWrite loads one part of the shared time value into this
 * integer just before the base PER write, and finishRead stores the decoded integer back into that
 * part just after the base read. The constructors pass bounds through to BoundedInteger unchanged.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;

/**
 * Bounded integer that is copied from and to one part of a time value.
 */

public abstract class TimeFieldBase extends BoundedInteger
{
    protected Asn1TimeType time ;
    
    public TimeFieldBase(Asn1TimeType time)
    {
        this.time = time ;
    }

    public TimeFieldBase(Asn1TimeType time, long lower)
    {
        super(lower) ;
        this.time = time ;
    }
    
    public TimeFieldBase(Asn1TimeType time, long lower, long upper, boolean perExtensible)
    {
        super(lower, upper, perExtensible) ;
        this.time = time ;
    }
    
    protected abstract void prepareWrite() ;
    protected abstract void finishRead() ;

    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception
    {
        super.__read(reader) ;
        
        try
        {
            finishRead() ;
        }
        catch (ClassCastException exception)
        {
            throw new Asn1Exception(64, exception.getMessage() + " for type <" + time.getClass().getName() + ">");
        }
    }
    
    @Override
    protected void __write(Asn1TypePerWriter writer) throws Asn1Exception
    {
        prepareWrite();
        
        super.__write(writer) ;
    }
    
}
