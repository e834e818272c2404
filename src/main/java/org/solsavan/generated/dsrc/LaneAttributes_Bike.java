/*
 * Represents a fixed 16-bit flag set of bicycle lane attributes, naming bits 0 through 6.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * <!--
 * LaneAttributes-Bike ::= BIT STRING  { bikeRevocableLane (0),
 *                                       pedestrianUseAllowed(1),
 *                                       isBikeFlyOverLane (2),
 *                                       fixedCycleTime (3),
 *                                       biDirectionalCycleTimes(4),
 *                                       isolatedByBarrier (5),
 *                                       unsignalizedSegmentsPresent(6)
 *                                           } (SIZE(16))
 * -->
 */
public class LaneAttributes_Bike extends Asn1BitStringType {
    /**
     * Positions line up with identifiers by index, for example bit 3 maps to fixedCycleTime;
     * adding a name requires adding its bit here at the same index.
     */
    private static final int namedBits[] = {
        0, 1, 2, 3, 4, 5, 6
    };
    private static final String identifiers[] = {
        "bikeRevocableLane", "pedestrianUseAllowed", "isBikeFlyOverLane", "fixedCycleTime", "biDirectionalCycleTimes", "isolatedByBarrier", "unsignalizedSegmentsPresent"
    };

    /* LaneAttributes-Bike Constructors */
    public LaneAttributes_Bike() {
        super();
    }

    public boolean equals(Object o) {
        if (!(o instanceof LaneAttributes_Bike)) return(false);
        return super.equals(o);
    }

    protected boolean __isPerConstraintExtensible() { return false; }

    /**
     * Tells the runtime the bit positions have names, read from the two arrays above.
     */
    protected boolean __isWithNamedBitList() {
        return true;
    }
    /**
     * Equal bounds fix the length at sixteen bits; bits 7 to 15 are unnamed.
     */
    public long getLowerSize() { return 16; }
    public long getUpperSize() { return 16; }
    protected String[] __getIdentifierSet() { return identifiers; } 

    protected int[] __getNamedBitSet() { return namedBits; } 

    public String getTypeName() {
        return("LaneAttributes-Bike");
    }

    public String getReferenceTypeName() { return super.getTypeName(); }
}
