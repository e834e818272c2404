/*
 * Builds a sequence from components that callers add one by one after construction, each
 * identified by an ID and turned into a component through PerTimeCodec. A component may be
 * mandatory, may work on a part of the time value selected by a parent index, or may be optional
 * and tied to an optional ID that PerTimeCodec tests before a write. Components are added in
 * sequence order, and createComponent reads the arrays these add calls fill.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Sequence built from added components, some of them optional.
 */

public class OptionalSequence extends TimeSequence
{
    /**
     * The three arrays are parallel, with one slot per component, and are allocated in
     * setupComponents during the base constructor. They carry no initializers; an initializer
     * would reset them after that constructor returns.
     */
    private int[] componentIds ;
    private int[] parentIndices ;
    private int[] optionalIds ;
    
    /**
     * This initializer runs after the base constructor, so the flag takes the second constructor's
     * value only once that constructor's body runs. createComponent reads it later, at write or
     * read time.
     */
    private boolean extensible = false ;
    
    /**
     * Next free slot. Adding more components than nbComponents overruns the arrays and throws
     * ArrayIndexOutOfBoundsException.
     */
    private int addedCount = 0 ;

    public OptionalSequence(Asn1TimeType time, int nbComponents, int nbRootOptionals)
    {
        super(time, nbComponents, nbRootOptionals) ;
    }

    public OptionalSequence(Asn1TimeType time, int nbComponents, int nbRootOptionals, boolean extensible)
    {
        super(time, nbComponents, nbRootOptionals) ;
        this.extensible = extensible ;
    }
    
    private void addComponent(int componentId, int parentIndex, int optionalId)
    {
        // Only an optional ID other than -1 makes the component optional; the parent index plays
        // no part in this.
        if 
        (
            optionalId != -1
        )
        {
            __setComponentIsOptional(addedCount) ;
        }
        
        componentIds[addedCount] = componentId ;
        parentIndices[addedCount] = parentIndex ;
        optionalIds[addedCount] = optionalId ;
        
        addedCount++ ;
    }
    
    public void addPartComponent(int componentId, int parentIndex)
    {
        addComponent(componentId, parentIndex, -1) ;
    }
 
    public void addComponent(int componentId)
    {
        addComponent(componentId, -1, -1) ;
    }
    
    public void addTestedComponent(int componentId, int optionalId)
    {
        addComponent(componentId, -1, optionalId) ;
    }

    @Override
    protected void setupComponents()
    {
        int nbComponents = __getNbRootComponents() ;
        
        componentIds = new int[nbComponents] ;
        parentIndices = new int[nbComponents] ;
        optionalIds = new int[nbComponents] ;
    }
    
    @Override
    protected void prepareWrite()
    {
        for 
        (
            int index = 0 ;
            index < __getNbRootComponents() ;
            index++
        )
        {
            // Mandatory components are always created. An optional one is created only when
            // PerTimeCodec.hasOptionalField reports its optional ID as present.
            if 
            (
                ! isComponentOptional(index) ||
                PerTimeCodec.hasOptionalField(time, optionalIds[index])
            )   
            {
                newAsn1Type(index) ;
            }
        }
    }

    @Override
    protected void afterRead()
    {
        for 
        (
            int index = 0 ;
            index < __getNbRootComponents() ;
            index++
        )
        {
            // For each optional component absent from the read data,
            // PerTimeCodec.setRecurrenceFlag receives that component's optional ID.
            if 
            (
                isComponentOptional(index) && 
                ! __isComponentDefined(index)
            )
            {
                PerTimeCodec.setRecurrenceFlag(time, optionalIds[index]) ;
            }
        }
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        if (index < __getNbRootComponents())
        {
            int parentIndex = parentIndices[index] ;
            
            Asn1TimeType wrapperTime ;
            // A parent index of -1 means the component works on the whole time value. Otherwise,
            // PerTimeCodec selects or creates the time part at that index.
            if 
            (
                parentIndex == -1
            )
            {
                wrapperTime = time ;
            }
            else
            {
                wrapperTime = PerTimeCodec.selectOrCreateTimePart(time, parentIndices[index]) ;
            }
        
            return PerTimeCodec.buildComponentAdapter(wrapperTime, componentIds[index], extensible) ;
        }
        else
        {
            return null ;
        }
    }
    
}
