/*
 * Gives the runtime base class the sixteen root values of an importance-level ENUMERATED and their
 * names. The base class finds a value in the root value array and takes the identifier at the same
 * index. Both static arrays are shared by all instances and must keep the same length and order.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Sixteen root values and no extension, so a PER encoding takes 4 bits. 0 is unknown and 15 is
 * reserved.
 */
public class RequestImportanceLevel extends Asn1EnumeratedType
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
        "requestImportanceLevelUnKnown", 
        "requestImportanceLevel1", 
        "requestImportanceLevel2", 
        "requestImportanceLevel3", 
        "requestImportanceLevel4", 
        "requestImportanceLevel5", 
        "requestImportanceLevel6", 
        "requestImportanceLevel7", 
        "requestImportanceLevel8", 
        "requestImportanceLevel9", 
        "requestImportanceLevel10", 
        "requestImportanceLevel11", 
        "requestImportanceLevel12", 
        "requestImportanceLevel13", 
        "requestImportanceLevel14", 
        "requestImportanceReserved"
    };

    /**
     * Default constructor
     */
    public RequestImportanceLevel()
    {
    }

    protected String[] __getRootIdentifierSet()
    {
        // Index i here names the value at index i of rootValues, so value 7 resolves to
        // requestImportanceLevel7 and value 0 to requestImportanceLevelUnKnown.
        return rootIdentifiers;
    }

    protected long[] __getRootValueSet()
    {
        // The static array itself is handed out, so a caller that changes an entry changes the
        // value set for every instance.
        return rootValues;
    }

    public boolean equals(Object object)
    {
        if (!(object instanceof RequestImportanceLevel))
            return(false);
        // Equality is limited to RequestImportanceLevel and its subclasses; after that the base
        // class compares the chosen values.
        return(super.equals(object));
    }

    public String getReferenceTypeName()
    {
        // super.getTypeName() runs the base implementation and skips this class's override, so the
        // result comes from the base type and not from the literal below.
        return(super.getTypeName());
    }

    public String getTypeName()
    {
        return("RequestImportanceLevel");
    }

}
