/*
 * Defines an integer type bounded to 0..65535, with both bounds declared, a constraint that is not
 * extensible, and one named value.
 */
package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TimeReference extends Asn1IntegerType {

    /**
     * Parallel to identifiers: the name at each index belongs to the number at the same index, so
     * 1 is named "oneMilliSec".
     */
    private static final long[] namedNumbers = {1};
    private static final String[] identifiers = {"oneMilliSec"};

    @Override
    public long getUpperBound() {
        return 65535;
    }

    @Override
    public boolean isUpperBoundDefined() {
        return true;
    }

    @Override
    public long getLowerBound() {
        return 0;
    }

    @Override
    public boolean isLowerBoundDefined() {
        return true;
    }

    /**
     * Checks the value against the same bounds that getLowerBound and getUpperBound report, so 0
     * and 65535 pass while -1 and 65536 fail.
     */
    protected boolean __isInRootValueSet() {
        long v = longValue();
        return (0 <= v) && (v <= 65535);
    }

    @Override
    protected String[] __getIdentifierSet() {
        return identifiers;
    }

    @Override
    protected long[] __getNamedNumberSet() {
        return namedNumbers;
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    public String getTypeName() {
        return "TimeReference";
    }
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof TimeReference)) {
            return false;
        }
        return super.equals(obj);
    }
}
