package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration with nine root values, 0 to 8.
 */
public class CopValue extends Asn1EnumeratedType {
    
    /**
     * Parallel to rootIdentifiers: 0 is "noEntry", 1 to 7 are "co2class1" to "co2class7", and 8 is
     * "reservedforUse". Keep both arrays the same length.
     */
    private final static long[] rootValues       = { 0, 1, 2, 3, 4, 5, 6, 7, 8 };

    private final static String[] rootIdentifiers = { "noEntry", "co2class1", "co2class2", "co2class3", "co2class4", "co2class5", "co2class6", "co2class7", "reservedforUse" };

    public CopValue()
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
    	if( !(obj instanceof CopValue  ) ) {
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
        return "CopValue";
    }
}
