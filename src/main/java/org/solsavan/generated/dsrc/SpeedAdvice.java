/*
 * Integer type whose root value set is 0 to 500 inclusive, reported both through
 * __isInRootValueSet and through the fixed bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SpeedAdvice extends Asn1IntegerType {
    /**
     * Checks both ends of the range on the current long value: 500 passes, while 501 or -1 return
     * false.
     */
    protected boolean __isInRootValueSet() {
        long value = longValue();

        if (!(0L <= value)) {
            return false;
        }

        if (!(value <= 500L)) {
            return false;
        }

        return true;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof SpeedAdvice)) {
            return false;
        }
        return super.equals(obj);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * The 0 to 500 constraint is reported as not extensible.
     */
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    public long getLowerBound() {
        return 0L;
    }

    public String getTypeName() {
        return "SpeedAdvice";
    }

    public long getUpperBound() {
        return 500L;
    }

    public boolean isLowerBoundDefined() {
        return true;
    }

    public boolean isUpperBoundDefined() {
        return true;
    }
}
