/*
 * Holds a road segment identifier as an ASN.1 INTEGER restricted to 0 through 65535, the unsigned
 * 16-bit range, with no PER extension beyond those bounds.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RoadSegmentID extends Asn1IntegerType {

    public RoadSegmentID() {
        super();
    }

    /**
     * Checks the current value against the same bounds that getLowerBound and getUpperBound
     * report. For example, 65535 is in the root set, while 65536 and -1 fall outside it.
     */
    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        return (0 <= value && value <= 65535);
    }

    @Override
    public long getLowerBound() {
        return 0;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 65535;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "RoadSegmentID";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    /**
     * Requires a RoadSegmentID, or a subclass such as RoadSegmentReferenceID._id, before comparing
     * by value in super.equals.
     */
    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof RoadSegmentID)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
