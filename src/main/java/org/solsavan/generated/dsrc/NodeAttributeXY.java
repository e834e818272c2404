/*
 * Defines an extensible enumeration of twelve node attributes; its root values 0 to 11 pair by
 * position with the identifiers in rootIdentifiers.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class NodeAttributeXY extends Asn1EnumeratedType
{
    /**
     * Root value set of the enumeration
     */
    private static final long[] rootValues = 
    {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L
    };

    /**
     * Root identifier set of the enumeration sorted according to their values 
     */
    private static final String[] rootIdentifiers = 
    {
        "reserved", 
        "stopLine", 
        "roundedCapStyleA", 
        "roundedCapStyleB", 
        "mergePoint", 
        "divergePoint", 
        "downstreamStopLine", 
        "downstreamStartNode", 
        "closedToTraffic", 
        "safeIsland", 
        "curbPresentAtStepOff", 
        "hydrantPresent"
    };

    /**
     * Default constructor
     */
    public NodeAttributeXY()
    {
    }

    /**
     * Returns the shared static array itself, not a copy, so callers must not modify it. Index i
     * names value rootValues[i]; for example, value 4 is mergePoint.
     */
    protected String[] __getRootIdentifierSet()
    {
        return rootIdentifiers;
    }

    /**
     * The values run 0 to 11 without gaps, so each value equals its own index in both arrays.
     */
    protected long[] __getRootValueSet()
    {
        return rootValues;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof NodeAttributeXY))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("NodeAttributeXY");
    }

    /**
     * Declares the enumeration extensible beyond its twelve root values.
     */
    public boolean isExtensible()
    {
        return(true);
    }

}
