/*
 * Defines an integer type constrained to the closed range 0 to 16383, with both bounds marked
 * defined and no PER extension, so the root value set is that whole range.
 */
package org.solsavan.generated.aviaeinumberinganddatastructures;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IssuerIdentifier
    extends Asn1IntegerType
{


    @Override
    public long getLowerBound() {
        return(0);
    }

    @Override
    public long getUpperBound() {
        return(16383);
    }

    @Override
    public boolean isLowerBoundDefined() {
        return(true);
    }

    @Override
    public boolean isUpperBoundDefined() {
        return(true);
    }

    @Override
    protected boolean __isPerConstraintExtensible() {
        return(false);
    }

    /**
     * Inclusive check on the current value: 16383 passes, while 16384 or -1 fails; the span of
     * 16384 values is exactly what 14 bits can count.
     */
    @Override
    protected boolean __isInRootValueSet() {
        long __value = longValue();
        return((0L <= __value)&&(__value <= 16383L));
    }

    @Override
    public String getTypeName() {
        return("IssuerIdentifier");
    }

    @Override
    public String getReferenceTypeName() {
        return(super.getTypeName());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IssuerIdentifier)) {
            return(false);
        }
        return(super.equals(other));
    }

}
