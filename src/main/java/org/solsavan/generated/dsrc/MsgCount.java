/*
 * Defines an integer type whose root value set is 0 to 127, with both bounds declared and the
 * constraint marked not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class MsgCount extends Asn1IntegerType
{
    /**
     * Default constructor
     */
    public MsgCount()
    {
    }

    protected boolean __isInRootValueSet()
    {
        // This is an inclusive range check: 0 and 127 are in the root set, but 128 and -1 are not.
        long value = longValue();
        if (0 <= value && value <= 127)
            return(true);
        else
            return(false);
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof MsgCount))
            return(false);
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        return(super.getTypeName());
    }

    /**
     * Returning false marks the 0 to 127 bound as not extensible.
     */
    protected boolean __isPerConstraintExtensible()
    {
        return(false);
    }

    public long getLowerBound()
    {
        return 0L;
    }

    public String getTypeName()
    {
        return("MsgCount");
    }

    public long getUpperBound()
    {
        return 127L;
    }

    public boolean isLowerBoundDefined()
    {
        return(true);
    }

    public boolean isUpperBoundDefined()
    {
        return(true);
    }
}
