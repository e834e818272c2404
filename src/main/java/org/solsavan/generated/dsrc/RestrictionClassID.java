/*
 * An integer type limited to 0..255 with a non-extensible constraint. The getters report the
 * bounds, and __isInRootValueSet checks them again.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RestrictionClassID extends Asn1IntegerType {

    public boolean isLowerBoundDefined() {
        return true;
    }

    public long getLowerBound() {
        return 0;
    }

    public boolean isUpperBoundDefined() {
        return true;
    }

    public long getUpperBound() {
        return 255;
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    /**
     * Tests the current value against the same bounds the getters report. For example, 255 is
     * accepted, while 256 and -1 are not.
     */
    protected boolean __isInRootValueSet() {
        long value = longValue();
        if (0 <= value && value <= 255) {
            return true;
        } else {
            return false;
        }
    }

    public String getTypeName() {
        return "RestrictionClassID";
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof RestrictionClassID)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }
}
