/*
 * Describes an ASN.1 integer limited to -2047..2047. The runtime base class tests values with
 * __isInRootValueSet and reads the same limits from the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * DrivenLineOffsetSm ::= INTEGER (-2047..2047), in units of 1 cm. The constraint is not
 * extensible.
 */
public class DrivenLineOffsetSm extends Asn1IntegerType {

    public DrivenLineOffsetSm() {
        super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        // Inclusive: -2047 and 2047 pass while 2048 and -2048 fail; the bound getters below must
        // give the same pair.
        return (-2047 <= value && value <= 2047);
    }

    @Override
    public long getLowerBound() {
        return -2047;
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
        return "DrivenLineOffsetSm";
    }

    @Override
    public String getReferenceTypeName() {
        // Reports the parent integer type's name, not DrivenLineOffsetSm.
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof DrivenLineOffsetSm)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
