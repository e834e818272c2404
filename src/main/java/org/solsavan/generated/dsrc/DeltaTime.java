/*
 * Describes an ASN.1 integer limited to -122..121. The runtime base class tests values with
 * __isInRootValueSet and reads the same limits from the bound getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * DeltaTime ::= INTEGER (-122..121), in units of 10 seconds; -122 means unavailable.
 * The constraint is not extensible.
 */
public class DeltaTime extends Asn1IntegerType {

    public DeltaTime() {
        super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        long value = longValue();
        // Inclusive and one wider on the negative side: -122 and 121 pass, 122 fails; keep the
        // bound getters below equal to this pair.
        return (-122 <= value && value <= 121);
    }

    @Override
    public long getLowerBound() {
        return -122;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    @Override
    public long getUpperBound() {
        return 121;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public String getTypeName() {
        return "DeltaTime";
    }

    @Override
    public String getReferenceTypeName() {
        // Reports the parent integer type's name, not DeltaTime.
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public boolean equals(Object anotherObject) {
        if (!(anotherObject instanceof DeltaTime)) {
            return false;
        }
        return super.equals(anotherObject);
    }
}
