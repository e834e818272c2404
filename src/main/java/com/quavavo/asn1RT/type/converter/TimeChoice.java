/*
 * Base for choices over parts of a time value. It sizes the alternatives once, creates each
 * alternative lazily through the subclass's createComponent, and wraps the base PER read and write
 * with hooks. prepareWrite runs before the base write so a subclass can pick the alternative;
 * finishRead runs after the base read to copy the decoded alternative into the time value.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;

/**
 * An abstract class that RT class designed for time types.
 * This is used for retrieving ASN.1 component by index (Instantiating concerned component)    
 */

public abstract class TimeChoice extends Asn1ChoiceType
{
    private int componentCount ;
    
    /**
     * Shared with every alternative the subclass creates, so they all read from and write to the
     * same time value.
     */
    protected Asn1TimeType time ;
    
    public TimeChoice(Asn1TimeType time, int componentCount)
    {
        this.time = time ;
        this.componentCount = componentCount ;
        initComponents() ;
    }
    
    private void initComponents()
    {
        __initializeComponents(componentCount) ;
    }

    protected void prepareWrite()
    {
    }
    protected abstract Asn1Type createComponent(int index) ;
    protected void finishRead()
    {
    }
    
    @Override
    protected int __getNbRootComponents()
    {
        return componentCount ;
    }

    @Override
    protected Asn1Type __instantiateTypeByIndex(int index) 
    {
        // A created alternative is cached in its slot, so createComponent runs again for an index
        // only while it returns null.
        Asn1Type component = getAsn1Type(index) ;
        if (component == null)
        {
            component = createComponent(index) ;
            __setComponentTypeInstance(index, component) ;
        }
        
        return component ;
    }
    
    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception
    {
        super.__read(reader) ;
        
        try
        {
            finishRead();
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
