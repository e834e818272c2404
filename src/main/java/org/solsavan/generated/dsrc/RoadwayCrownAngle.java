/*
 * Holds a roadway crown angle as an ASN.1 INTEGER limited to -128 through 127, the signed 8-bit
 * range, with no PER extension.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RoadwayCrownAngle extends Asn1IntegerType {

    public RoadwayCrownAngle() {
        super();
    }

    /**
     * Uses the same bounds that getLowerBound and getUpperBound report. For example, -128 and 127
     * are accepted, while 128 and -129 lie outside the root value set.
     */
    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        return (-128 <= value && value <= 127);
    }

    @Override
    public long getLowerBound() {
        return -128;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 127;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "RoadwayCrownAngle";
    }

    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof RoadwayCrownAngle)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
