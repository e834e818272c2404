package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration with sixteen root values, 0 to 15.
 */
public class EuroValue extends Asn1EnumeratedType {
    
    /**
     * Parallel to rootIdentifiers: 0 is "noEntry", 1 to 6 are "euro-1" to "euro-6", 7 to 14 are
     * reserved, and 15 is "eev". Both arrays must keep the same length.
     */
    private final static long[] rootValues       = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15 };

    private final static String[] rootIdentifiers = { "noEntry", "euro-1", "euro-2", "euro-3", "euro-4", "euro-5", "euro-6", "reservedForUse1", "reservedForUse2", "reservedForUse3", "reservedForUse4", "reservedForUse5", "reservedForUse6", "reservedForUse7", "reservedForUse8", "eev" };

    public EuroValue()
    {
    	super();
    }

    @Override
    protected String[] __getRootIdentifierSet() {
        return rootIdentifiers;
    }
    @Override
    protected long[] __getRootValueSet(){
        return rootValues;
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	// Null fails this check, so comparing with null returns false.
    	if( !(obj instanceof EuroValue  ) ) {
    		return false;
    	}
  
        final boolean    _superEqual = super.equals(obj);
        
        return _superEqual;
    }
    
    /**
     * getReferenceTypeName
     *
     * @return this type's reference name (implied).
     */
    @Override
    public String getReferenceTypeName() {
        return super.getTypeName();
    }

    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "EuroValue";
    }
}
