package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

/**
 * Integer from 0 to 10000 inclusive and not extensible. getLowerBound and getUpperBound must
 * repeat these limits.
 */
public class ZoneLength extends Asn1IntegerType {

    public ZoneLength()
    {
    	super();
    }

    @Override
    protected boolean __isInRootValueSet() {
        final long     val = longValue();
        
        // 10000 passes, while 10001 and any negative value fail.
        return (0 <= val && val <= 10000);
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
    	if( !(obj instanceof ZoneLength  ) ) {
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
        return "ZoneLength";
    }

    @Override
    public long getUpperBound(){
        return 10000;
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
