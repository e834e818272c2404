/*
 * Describes an ASN.1 integer limited to -150..150. The runtime base class tests values with
 * __isInRootValueSet and reads the same limits from the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * DeltaAngle ::= INTEGER (-150..150), in steps of 1 degree. The constraint is not extensible.
 */
public class DeltaAngle extends Asn1IntegerType {

    public DeltaAngle() {
        super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        // Both ends are inclusive: 150 passes and 151 or -151 fails; the bounds returned below
        // must stay equal to these numbers.
        return (-150 <= value && value <= 150);
    }

    @Override
    public long getLowerBound() {
        return -150;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 150;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "DeltaAngle";
    }

    @Override
    public String getReferenceTypeName() {
        // Reports the parent integer type's name, not DeltaAngle.
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof DeltaAngle)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
