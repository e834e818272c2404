/*
 * Gives the runtime base class the sixteen root values of a vehicle-type ENUMERATED, with names
 * matched to values by array index. The enumeration is marked extensible. The shared static arrays
 * must stay equal in length and order.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration (HPMS vehicle type) whose root values run from 0 (none) to 15 with no gaps.
 */
public class VehicleType extends Asn1EnumeratedType
{
    /**
     * Root value set of the enumeration
     */
    private static final long[] rootValues = 
    {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L,
        12L, 13L, 14L, 15L
    };

    /**
     * Root identifier set of the enumeration sorted according to their values 
     */
    private static final String[] rootIdentifiers = 
    {
        "none", 
        "unknown", 
        "special", 
        "moto", 
        "car", 
        "carOther", 
        "bus", 
        "axleCnt2", 
        "axleCnt3", 
        "axleCnt4", 
        "axleCnt4Trailer", 
        "axleCnt5Trailer", 
        "axleCnt6Trailer", 
        "axleCnt5MultiTrailer", 
        "axleCnt6MultiTrailer", 
        "axleCnt7MultiTrailer"
    };

    /**
     * Default constructor
     */
    public VehicleType()
    {
    }

    protected String[] __getRootIdentifierSet()
    {
        // Name i belongs to value i, so value 4 is car and value 10 is axleCnt4Trailer.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet()
    {
        return rootValues;
    }

    public boolean equals(Object object)
    {
        // Objects of other classes, including other enumerations with equal numbers, are not
        // equal; the base compares values only between VehicleType objects.
        if (!(object instanceof VehicleType))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("VehicleType");
    }

    /**
     * Sixteen root values need a 4-bit index, and the extension marker adds one leading bit, so a
     * root value takes 5 bits in PER.
     */
    public boolean isExtensible()
    {
        // The enumeration carries an extension marker.
        return(true);
    }

}
