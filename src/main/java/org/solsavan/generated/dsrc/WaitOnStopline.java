package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BooleanType;

/**
 * Boolean type with no constraints of its own. Only equals and the type names are specialised
 * here.
 */
public class WaitOnStopline extends Asn1BooleanType {

    public WaitOnStopline()
    {
    	super();
    }

    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	// Rejects null and every other type, including other boolean types, before the inherited
    	// comparison runs.
    	if( !(obj instanceof WaitOnStopline  ) ) {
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
        return "WaitOnStopline";
    }
}
