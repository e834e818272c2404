/*
 * Represents a fixed 16-bit flag set describing lane barriers, where ten bit positions carry names
 * and the rest stay unnamed.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * <!--
 * LaneAttributes-Barrier ::= BIT STRING  { median-RevocableLane (0),
 *                              median (1),
 *                              whiteLineHashing (2),
 *                              stripedLines (3),
 *                              doubleStripedLines (4),
 *                              trafficCones (5),
 *                              constructionBarrier (6),
 *                              trafficChannels (7),
 *                              lowCurbs (8),
 *                              highCurbs (9) } (SIZE(16))
 * -->
 */
public class LaneAttributes_Barrier extends Asn1BitStringType {
    /**
     * Bit positions paired by index with identifiers, so namedBits[8] is bit 8 and its name is
     * identifiers[8], lowCurbs; both arrays must keep the same length and order.
     */
    private static final int namedBits[] = {
        0, 1, 2, 3, 4, 5, 6, 7, 8, 9
    };
    private static final String identifiers[] = {
        "median-RevocableLane", "median", "whiteLineHashing", "stripedLines", "doubleStripedLines", "trafficCones", "constructionBarrier", "trafficChannels", "lowCurbs", "highCurbs"
    };

    /* LaneAttributes-Barrier Constructors */
    public LaneAttributes_Barrier() {
        super();
    }

    public boolean equals(Object o) {
        if (!(o instanceof LaneAttributes_Barrier)) return(false);
        return super.equals(o);
    }

    protected boolean __isPerConstraintExtensible() { return false; }

    /**
     * Tells the runtime the type carries a named bit list, supplied through __getIdentifierSet and
     * __getNamedBitSet.
     */
    protected boolean __isWithNamedBitList() {
        return true;
    }
    /**
     * Lower and upper size are both 16, so every value has exactly sixteen bits, of which bits 10
     * to 15 have no name.
     */
    public long getLowerSize() { return 16; }
    public long getUpperSize() { return 16; }
    protected String[] __getIdentifierSet() { return identifiers; } 

    protected int[] __getNamedBitSet() { return namedBits; } 

    public String getTypeName() {
        return("LaneAttributes-Barrier");
    }

    public String getReferenceTypeName() { return super.getTypeName(); }
}
