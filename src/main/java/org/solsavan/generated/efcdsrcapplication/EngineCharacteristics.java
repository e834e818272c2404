/*
 * Models an integer constrained to 0..255 with ten named values, 0 through 9, each paired with an
 * identifier. The range is stated twice: once as the root-value check and once as the bound
 * getters, so both must be kept equal. The constraint is marked non-extensible.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class EngineCharacteristics extends Asn1IntegerType {

    public EngineCharacteristics()
    {
    	super();
    }

    /**
     * Paired by position with identifiers, so identifiers[i] names namedNumbers[i]; for example, 4
     * pairs with "diesel". Both arrays must keep the same length and order.
     */
    private final static long[] namedNumbers = {
        0,
        1,
        2,
        3,
        4,
        5,
        6,
        7,
        8,
        9
    };
    
    private final static String[] identifiers = new String[] {
        "noEntry",
        "noEngine",
        "petrolUnleaded",
        "petrolLeaded",
        "diesel",
        "lPG",
        "battery",
        "solar",
        "hybrid",
        "hydrogen"
    };

    @Override
    protected String[] __getIdentifierSet() {
        return identifiers;
    }
    
    @Override
    protected long[] __getNamedNumberSet() {
        return namedNumbers;
    }

    @Override
    protected boolean __isInRootValueSet() {
        final long     val = longValue();
        
        // Values 10..255 pass this check without a name, while -1 or 256 fail.
        return (0 <= val && val <= 255);
    }
    
    /**
     * Compares using the inherited equals, but only against instances of this type.
     *
     * @param obj The object to have equals comparison to.
     * @return    The equals comparison result.
     */
    @Override
    public boolean equals(final Object obj) {
    	// A null or other-typed argument returns false before the inherited comparison runs.
    	if( !(obj instanceof EngineCharacteristics  ) ) {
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
        return "EngineCharacteristics";
    }

    @Override
    public long getUpperBound(){
        // Must equal the upper limit in __isInRootValueSet.
        return 255;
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
