/*
 * Gives the runtime base class the 38 root values of a lane-segment attribute ENUMERATED and the
 * name for each value. The base class pairs each value with its name by array index. The
 * enumeration is also marked extensible, so values outside the root set can be carried through the
 * extension path of the encoding. The static tables are shared by every instance and must stay
 * parallel.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration whose root values run from 0 (reserved) to 37 (unEvenPavementPresent) with no gaps.
 */
public class SegmentAttributeXY extends Asn1EnumeratedType
{
    /**
     * Root value set of the enumeration
     */
    private static final long[] rootValues = 
    {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L,
        12L, 13L, 14L, 15L, 16L, 17L, 18L, 19L, 20L, 21L, 22L, 23L,
        24L, 25L, 26L, 27L, 28L, 29L, 30L, 31L, 32L, 33L, 34L, 35L,
        36L, 37L
    };

    /**
     * Root identifier set of the enumeration sorted according to their values 
     */
    private static final String[] rootIdentifiers = 
    {
        "reserved", 
        "doNotBlock", 
        "whiteLine", 
        "mergingLaneLeft", 
        "mergingLaneRight", 
        "curbOnLeft", 
        "curbOnRight", 
        "loadingzoneOnLeft", 
        "loadingzoneOnRight", 
        "turnOutPointOnLeft", 
        "turnOutPointOnRight", 
        "adjacentParkingOnLeft", 
        "adjacentParkingOnRight", 
        "adjacentBikeLaneOnLeft", 
        "adjacentBikeLaneOnRight", 
        "sharedBikeLane", 
        "bikeBoxInFront", 
        "transitStopOnLeft", 
        "transitStopOnRight", 
        "transitStopInLane", 
        "sharedWithTrackedVehicle", 
        "safeIsland", 
        "lowCurbsPresent", 
        "rumbleStripPresent", 
        "audibleSignalingPresent", 
        "adaptiveTimingPresent", 
        "rfSignalRequestPresent", 
        "partialCurbIntrusion", 
        "taperToLeft", 
        "taperToRight", 
        "taperToCenterLine", 
        "parallelParking", 
        "headInParking", 
        "freeParking", 
        "timeRestrictionsOnParking", 
        "costToPark", 
        "midBlockCurbPresent", 
        "unEvenPavementPresent"
    };

    /**
     * Default constructor
     */
    public SegmentAttributeXY()
    {
    }

    protected String[] __getRootIdentifierSet()
    {
        // Value and name share an index, so value 21 resolves to safeIsland and value 37 to
        // unEvenPavementPresent.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet()
    {
        // There are 38 contiguous values from 0 to 37, so a PER index needs 6 bits: 5 bits cover
        // only 32 values, and 6 bits cover 64.
        return rootValues;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof SegmentAttributeXY))
            return(false);
        // Equality needs a SegmentAttributeXY on both sides; only then does the base class compare
        // the values.
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        // Returns the base implementation's name and not the literal of getTypeName below, because
        // super skips this class's override.
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("SegmentAttributeXY");
    }

    /**
     * With the extension marker, a PER encoding of a root value takes one extension bit followed
     * by the 6-bit index, so 7 bits in all.
     */
    public boolean isExtensible()
    {
        // The enumeration carries an extension marker.
        return(true);
    }

}
