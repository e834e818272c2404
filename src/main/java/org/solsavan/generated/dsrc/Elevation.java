/*
 * Describes an ASN.1 integer limited to -4096..61439. The runtime base class tests values with
 * __isInRootValueSet and reads the same limits from the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Elevation ::= INTEGER (-4096..61439), in units of 10 cm; -4096 means unknown. The
 * constraint is not extensible.
 */
public class Elevation extends Asn1IntegerType {

    public Elevation() {
        super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        // Inclusive and lopsided: -4096 and 61439 pass while -4097 and 61440 fail; keep the bound
        // getters below equal to these two numbers.
        return (-4096 <= value && value <= 61439);
    }

    @Override
    public long getLowerBound() {
        return -4096;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 61439;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "Elevation";
    }

    @Override
    public String getReferenceTypeName() {
        // Reports the parent integer type's name, not Elevation.
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof Elevation)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
