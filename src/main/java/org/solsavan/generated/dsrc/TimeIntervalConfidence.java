/*
 * Integer type restricted to 0 through 15, with the same range given by __isInRootValueSet and by
 * the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TimeIntervalConfidence extends Asn1IntegerType {
    /**
     * Rejects values below 0 or above 15: 15 is accepted, while 16 and -1 are not.
     */
    protected boolean __isInRootValueSet() {
        long value = longValue();

        if (!(0L <= value)) {
            return false;
        }

        if (!(value <= 15L)) {
            return false;
        }

        return true;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TimeIntervalConfidence)) {
            return false;
        }
        return super.equals(obj);
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    protected boolean __isPerConstraintExtensible() {
        // The 0 to 15 range is reported as not extensible.
        return false;
    }

    public long getLowerBound() {
        return 0L;
    }

    public String getTypeName() {
        return "TimeIntervalConfidence";
    }

    public long getUpperBound() {
        return 15L;
    }

    public boolean isLowerBoundDefined() {
        return true;
    }

    public boolean isUpperBoundDefined() {
        return true;
    }
}
