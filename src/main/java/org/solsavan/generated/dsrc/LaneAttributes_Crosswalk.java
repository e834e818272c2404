/*
 * Represents a fixed 16-bit flag set of crosswalk attributes, with names for bits 0 through 8.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * <!--
 * LaneAttributes-Crosswalk ::= BIT STRING  { crosswalkRevocableLane (0),
 *                                            bicyleUseAllowed(1),
 *                                            isXwalkFlyOverLane (2),
 *                                            fixedCycleTime (3),
 *                                            biDirectionalCycleTimes(4),
 *                                            hasPushToWalkButton (5),
 *                                            audioSupport(6),
 *                                            rfSignalRequestPresent(7),
 *                                            unsignalizedSegmentsPresent(8)
 *                                           } (SIZE(16))
 * -->
 */
public class LaneAttributes_Crosswalk extends Asn1BitStringType {
    /**
     * Paired with identifiers by index: bit 5 is hasPushToWalkButton and bit 8 is
     * unsignalizedSegmentsPresent; both arrays must keep the same length and order.
     */
    private static final int namedBits[] = {
        0, 1, 2, 3, 4, 5, 6, 7, 8
    };
    private static final String identifiers[] = {
        "crosswalkRevocableLane", "bicyleUseAllowed", "isXwalkFlyOverLane", "fixedCycleTime", "biDirectionalCycleTimes", "hasPushToWalkButton", "audioSupport", "rfSignalRequestPresent", "unsignalizedSegmentsPresent"
    };

    /* LaneAttributes-Crosswalk Constructors */
    public LaneAttributes_Crosswalk() {
        super();
    }

    public boolean equals(Object o) {
        if (!(o instanceof LaneAttributes_Crosswalk)) return(false);
        return super.equals(o);
    }

    protected boolean __isPerConstraintExtensible() { return false; }

    /**
     * Signals that the bit positions have names, which the runtime reads from the two arrays
     * above.
     */
    protected boolean __isWithNamedBitList() {
        return true;
    }
    /**
     * Sixteen for both bounds makes the length fixed, leaving bits 9 to 15 without names.
     */
    public long getLowerSize() { return 16; }
    public long getUpperSize() { return 16; }
    protected String[] __getIdentifierSet() { return identifiers; } 

    protected int[] __getNamedBitSet() { return namedBits; } 

    public String getTypeName() {
        return("LaneAttributes-Crosswalk");
    }

    public String getReferenceTypeName() { return super.getTypeName(); }
}
