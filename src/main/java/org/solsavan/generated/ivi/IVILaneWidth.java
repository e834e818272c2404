/*
 * Holds an integer limited to 0..1023 inclusive, with no extension to that range.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IVILaneWidth extends Asn1IntegerType
{
    protected boolean __isInRootValueSet()
    {
        final long n_longValue = longValue();
        // For example, 1023 passes, 1024 fails the upper test and -1 fails the lower one; the
        // range holds 1024 values.
        return ((0L <= n_longValue) && (n_longValue <= 1023L));
    }
    public boolean isLowerBoundDefined()
    {
        return true;
    }
    public long getLowerBound()
    {
        return 0L;
    }
    public boolean isUpperBoundDefined()
    {
        return true;
    }
    public long getUpperBound()
    {
        return 1023L;
    }

    public boolean equals(Object other)
    {
        if (!(other instanceof IVILaneWidth))
        {
            return false;
        }
        return super.equals(other);
    }

    public String getTypeName()
    {
        return "IVILaneWidth";
    }

    public String getReferenceTypeName()
    {
        return super.getTypeName();
    }

    @Override
    protected boolean __isPerConstraintExtensible()
    {
        return false;
    }
}
