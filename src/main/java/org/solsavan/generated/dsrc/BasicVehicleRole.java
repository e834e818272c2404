/*
 * Describes an extensible ASN.1 enumeration. The runtime base class reads its root values and
 * names through the two hook methods, which hand out the same static arrays to every instance.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration whose root values run from 0 (basicVehicle) to 22 (military) with no gaps; 8 is
 * none-unknown.
 */
public class BasicVehicleRole extends Asn1EnumeratedType
{
    /**
     * Root value set of the enumeration
     */
    private static final long[] rootValues = 
    {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L,
        12L, 13L, 14L, 15L, 16L, 17L, 18L, 19L, 20L, 21L, 22L
    };

    /**
     * Root identifier set of the enumeration sorted according to their values 
     */
    private static final String[] rootIdentifiers = 
    {
        "basicVehicle", 
        "publicTransport", 
        "specialTransport", 
        "dangerousGoods", 
        "roadWork", 
        "roadRescue", 
        "emergency", 
        "safetyCar", 
        "none-unknown", 
        "truck", 
        "motorcycle", 
        "roadSideSource", 
        "police", 
        "fire", 
        "ambulance", 
        "dot", 
        "transit", 
        "slowMoving", 
        "stopNgo", 
        "cyclist", 
        "pedestrian", 
        "nonMotorized", 
        "military"
    };

    /**
     * Default constructor
     */
    public BasicVehicleRole()
    {
    }

    protected String[] __getRootIdentifierSet()
    {
        // Pairs with rootValues by position: truck sits at position 9 and so takes the value 9,
        // and a new root name needs its value added at the same position.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet()
    {
        return rootValues;
    }

    public boolean equals(Object object)
    {
        // Only BasicVehicleRole or a subclass can compare equal; after that the base class
        // decides.
        if (!(object instanceof BasicVehicleRole))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        // Gives the parent type's getTypeName result rather than this class's override.
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("BasicVehicleRole");
    }

    public boolean isExtensible()
    {
        // The enumeration carries an extension marker.
        return(true);
    }

}
