package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Integer type whose root value set is 0 to 36001 inclusive. It is not extensible, and the bound
 * getters below must report the same limits as the range check.
 */
public class TimeMark extends Asn1IntegerType {

    public TimeMark()
    {
    	super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        final long     val = longValue();
        
        // Both ends are inclusive, so 0 and 36001 pass while -1 and 36002 fail.
        return (0 <= val && val <= 36001);
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	// A null argument fails this test too, so equals(null) returns false.
    	if( !(obj instanceof TimeMark  ) ) {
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
        return "TimeMark";
    }

    @Override
    public long getUpperBound(){
        return 36001;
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
