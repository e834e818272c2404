/*
 * An integer type limited to 0..65535, the range of an unsigned 16-bit value, with a
 * non-extensible constraint.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RoadRegulatorID extends Asn1IntegerType {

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
        return 65535;
    }

    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    /**
     * Checks the value again against the bounds the getters report. For example, 65535 passes,
     * while 65536 and -1 fall outside the root set.
     */
    protected boolean __isInRootValueSet() {
        long value = longValue();
        if (0 <= value && value <= 65535) {
            return true;
        } else {
            return false;
        }
    }

    public String getTypeName() {
        return "RoadRegulatorID";
    }

    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * Returns false for null or for any object that is not a RoadRegulatorID before handing the
     * comparison to the superclass.
     */
    public boolean equals(Object obj) {
        if (!(obj instanceof RoadRegulatorID)) {
            return false;
        } else {
            return super.equals(obj);
        }
    }
}
