/*
 * Gives the runtime base class the sixteen root values of a sub-role ENUMERATED and their names,
 * which the base class pairs up by array index. The two static arrays are shared across instances
 * and must stay equal in length and order.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Sixteen root values and no extension, so a PER encoding takes 4 bits. 0 is unknown and 15 is
 * reserved.
 */
public class RequestSubRole extends Asn1EnumeratedType
{
    /**
     * Root value set of the enumeration
     */
    private static final long[] rootValues = 
    {
        0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L,
        12L, 13L, 14L, 15L
    };

    /**
     * Root identifier set of the enumeration sorted according to their values 
     */
    private static final String[] rootIdentifiers = 
    {
        "requestSubRoleUnKnown", 
        "requestSubRole1", 
        "requestSubRole2", 
        "requestSubRole3", 
        "requestSubRole4", 
        "requestSubRole5", 
        "requestSubRole6", 
        "requestSubRole7", 
        "requestSubRole8", 
        "requestSubRole9", 
        "requestSubRole10", 
        "requestSubRole11", 
        "requestSubRole12", 
        "requestSubRole13", 
        "requestSubRole14", 
        "requestSubRoleReserved"
    };

    /**
     * Default constructor
     */
    public RequestSubRole()
    {
    }

    protected String[] __getRootIdentifierSet()
    {
        // Name i belongs to value i of rootValues, so value 14 reads as requestSubRole14 and value
        // 15 as requestSubRoleReserved.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet()
    {
        // The shared static array is returned directly, so changes made through it reach every
        // instance.
        return rootValues;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof RequestSubRole))
            return(false);
        // An object of another enumeration type with the same number is not equal; only a
        // RequestSubRole reaches the base comparison.
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        // Calls the base getTypeName and bypasses the override below, so the name comes from the
        // base type.
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("RequestSubRole");
    }

}
