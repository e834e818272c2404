/*
 * Describes an ASN.1 integer limited to -32767..32767. The runtime base class tests values with
 * __isInRootValueSet and reads the same limits from the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * DrivenLineOffsetLg ::= INTEGER (-32767..32767), in units of 1 cm. The constraint is not
 * extensible.
 */
public class DrivenLineOffsetLg extends Asn1IntegerType {

    public DrivenLineOffsetLg() {
        super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        // Inclusive at both ends: 32767 passes and 32768 fails, and -32768, the smallest 16-bit
        // value, fails too; the bound getters below must give the same pair.
        return (-32767 <= value && value <= 32767);
    }

    @Override
    public long getLowerBound() {
        return -32767;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 32767;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "DrivenLineOffsetLg";
    }

    @Override
    public String getReferenceTypeName() {
        // Reports the parent integer type's name, not DrivenLineOffsetLg.
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof DrivenLineOffsetLg)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
