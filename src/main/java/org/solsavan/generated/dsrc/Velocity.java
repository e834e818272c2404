package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Unsigned integer from 0 to 8191, which is 2^13 - 1, so the whole range fits in 13 bits. The
 * bound getters must match the range check.
 */
public class Velocity extends Asn1IntegerType {

    public Velocity()
    {
    	super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        final long     val = longValue();
        
        // Both ends are inclusive: 8191 passes and 8192 fails.
        return (0 <= val && val <= 8191);
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	// Subclasses such as TransmissionAndSpeed._speed pass this check as well, while null does
    	// not.
    	if( !(obj instanceof Velocity  ) ) {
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
    public long getLowerBound(){
        return 0;
    }
    
    /**
     * getTypeName
     *
     * @return "type name" of this type.
     */
    @Override
    public String getTypeName() {
        return "Velocity";
    }

    @Override
    public long getUpperBound(){
        return 8191;
    }

    @Override
    public boolean isLowerBoundDefined(){
        return true;
    }

    @Override
    public boolean isUpperBoundDefined(){
        return true;
    }
}
