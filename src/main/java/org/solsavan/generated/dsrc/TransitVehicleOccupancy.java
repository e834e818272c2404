package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

/**
 * Enumeration with eight root values, 0 to 7.
 */
public class TransitVehicleOccupancy extends Asn1EnumeratedType {
    
    /**
     * Parallel to rootIdentifiers: the identifier at index i names the value at index i, so 3 is
     * "occupancyLow". Both arrays must keep the same length and order.
     */
    private final static long[] rootValues       = { 0, 1, 2, 3, 4, 5, 6, 7 };

    private final static String[] rootIdentifiers = { "occupancyUnknown", "occupancyEmpty", "occupancyVeryLow", "occupancyLow", "occupancyMed", "occupancyHigh", "occupancyNearlyFull", "occupancyFull" };

    public TransitVehicleOccupancy()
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
    	if( !(obj instanceof TransitVehicleOccupancy  ) ) {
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
        return "TransitVehicleOccupancy";
    }
}
