/*
 * Chooses one alternative from a caller-given list of component IDs and builds each alternative
 * through PerTimeCodec for the part of the time value named by fieldId. Before a write,
 * PerTimeCodec.selectChoiceId gives the ID to use, and that ID's position in the list becomes the
 * chosen alternative.
 */
package com.quavavo.asn1RT.type.converter;

import com.quavavo.asn1RT.type.Asn1TimeType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * Choice whose alternatives are identified by component IDs.
 */

public class IndexedChoice extends TimeChoice
{
    /**
     * Alternative positions follow this array's order, and its length fixes the number of
     * alternatives.
     */
    private int[] componentIds ;
    private final int fieldId ;
    private boolean extensible ;
        
    public IndexedChoice(Asn1TimeType time, int[] componentIds, int fieldId, boolean extensible)
    {
        super(time, componentIds.length) ;
        this.componentIds = componentIds ;
        this.fieldId = fieldId ;
        this.extensible = extensible ;
    }

    @Override
    protected void prepareWrite()
    {
        int componentId = PerTimeCodec.selectChoiceId(time, fieldId) ;
        int selector = findComponentIndex(componentId) ;
        
        newAsn1Type(selector) ;
    }
    
    private final int findComponentIndex(int componentId)
    {
        int index = 0 ;
        // Linear search: with IDs 4, 7 and 9, ID 7 gives index 1. An ID not in the list runs the
        // search to the end and throws.
        for 
        (;
            index < __getNbRootComponents() &&
            componentIds[index] != componentId ; 
            index++
        )
        {
        }
        if 
        (
            index == __getNbRootComponents()
        )
        {
            throw new IllegalArgumentException("PER Time Type : can not find choice component index - bad component ID argument") ;
        }

        return index ;
    }

    @Override
    protected Asn1Type createComponent(int index)
    {
        if (index < __getNbRootComponents())
        {
            int componentId = componentIds[index] ;
            // The alternative works on the time part that PerTimeCodec.resolveTimePart returns for
            // this field and ID, not on the whole time value.
            Asn1TimeType wrapperTime = PerTimeCodec.resolveTimePart(time, fieldId, componentId) ;
            return PerTimeCodec.buildComponentAdapter(wrapperTime, componentIds[index], extensible) ;
        }
        else
        {
            return null ;
        }
    }
    
}
