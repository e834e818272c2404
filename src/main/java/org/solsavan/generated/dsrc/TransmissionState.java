package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class TransmissionState extends Asn1EnumeratedType {
    
    /**
     * Parallel to rootIdentifiers: 0 is "neutral", 4 to 6 are "reserved1" to "reserved3", and 7 is
     * "unavailable". Keep both arrays the same length.
     */
    private final static long[] rootValues       = { 0, 1, 2, 3, 4, 5, 6, 7 };

    private final static String[] rootIdentifiers = { "neutral", "park", "forwardGears", "reverseGears", "reserved1", "reserved2", "reserved3", "unavailable" };

    public TransmissionState()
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
    	if( !(obj instanceof TransmissionState  ) ) {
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
        return "TransmissionState";
    }
}
