package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * Bit string fixed at exactly 8 bits, because lower and upper size are both 8. Only bits 0 to 5
 * carry names.
 */
public class TransitVehicleStatus extends Asn1BitStringType {

    public TransitVehicleStatus()
    {
    	super();
    }
    
    /**
     * Index-aligned with identifiers, so bit 3 is "doorOpen". Bits 6 and 7 exist in the 8-bit
     * value but have no name.
     */
    private final static int[] namedBits = new int[] { 0, 1, 2, 3, 4, 5 };
    
    private final static String[] identifiers = new String[] {
        "loading",
        "anADAuse",
        "aBikeLoad",
        "doorOpen",
        "charging",
        "atStopLine"
    };
    
    @Override
    protected String[] __getIdentifierSet() {
        return identifiers;
    }
    
    @Override
    protected int[] __getNamedBitSet(){
        return namedBits;
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	if( !(obj instanceof TransitVehicleStatus  ) ) {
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

    @Override
    protected boolean __isPerConstraintExtensible() {
        return false;
    }

    @Override
    protected boolean __isWithNamedBitList() {
        return true;
    }

    /**
     * Must stay equal to getUpperSize for the size to remain fixed at 8.
     */
    @Override
    public long getLowerSize(){
        return 8;
    }
    
    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "TransitVehicleStatus";
    }

    @Override
    public long getUpperSize(){
        return 8;
    }
}
