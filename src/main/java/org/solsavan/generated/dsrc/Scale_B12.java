/*
 * Holds a value as an ASN.1 INTEGER bounded to -2048 through 2047, the range of a 12-bit
 * two's-complement number, under the type name "Scale-B12".
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Scale_B12 extends Asn1IntegerType {

    public Scale_B12() {
        super();
    }

    /**
     * Uses the bounds that getLowerBound and getUpperBound report. For example, 2047 passes, 2048
     * fails, and -2048 is the lowest value accepted.
     */
    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        return (-2048 <= value && value <= 2047);
    }

    @Override
    public long getLowerBound() {
        return -2048;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 2047;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "Scale-B12";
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
        if (!(anotherObject instanceof Scale_B12)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
