/*
 * Base for sequences over parts of a time value. The constructor sizes the components, allocates
 * presence bits and calls setupComponents; components are then created lazily by createComponent
 * and cached. Each write first calls prepareWrite to set up the components to be written, and each
 * read ends with afterRead to copy decoded components into the time value.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.type.Asn1TypePerReader;
import com.quavavo.asn1RT.type.Asn1TypePerWriter;
import com.quavavo.asn1RT.util.BitString;

/**
 * An abstract class that RT class designed for time types.
 * This is used for retrieving ASN.1 component by index (Instantiating concerned component)    
 */

public abstract class TimeSequence extends Asn1SequenceType
{
    private int componentCount ;
    /**
     * Number of presence bits for optional components; zero leaves optDefBits null.
     */
    private int optDefBitCount ;
    
    protected Asn1TimeType time ;
    
    protected BitString optDefBits = null ;
    
    public TimeSequence(Asn1TimeType time, int componentCount, int optDefBitCount)
    {
        this.time = time ;
        this.componentCount = componentCount ;
        this.optDefBitCount = optDefBitCount ;
        // setupComponents runs here, inside the base constructor, so a subclass's own field
        // initializers and constructor body have not yet run when it is called.
        init() ;
    }
    
    private void init()
    {
        __initializeComponents(componentCount) ;
        if (optDefBitCount > 0)
        {
            // Returned to the base sequence type as the root optional/default descriptor.
            optDefBits = new BitString(optDefBitCount) ;
        }
        
        setupComponents() ;
    }

    protected abstract void setupComponents() ;
    protected abstract void prepareWrite()  ;
    protected abstract Asn1Type createComponent(int index) ;
    protected void afterRead()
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
        // A created component stays in its slot, so createComponent is called again for an index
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
    protected BitString __getRootOptDefDescriptor()
    {
        return optDefBits ;
    }
    
    @Override
    protected void __read(Asn1TypePerReader reader) throws Asn1Exception
    {
        super.__read(reader) ;
        
        try
        {
            afterRead();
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
