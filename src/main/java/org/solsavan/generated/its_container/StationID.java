/*
 * Defines an unnamed ASN.1 integer limited to 0 through 4294967295, with a matching range check
 * and reported bounds.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class StationID extends Asn1IntegerType {

	/**
	 * The upper end exceeds the int range, so it needs the L suffix and a long comparison.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (0 <= value) && (4294967295L >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	@Override 
	public long getLowerBound(){ return 0L; }	

	/**
	 * This equals the largest unsigned 32-bit value, 2 to the 32nd power minus 1.
	 */
	@Override 
	public long getUpperBound(){ return 4294967295L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof StationID) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "StationID";
	}
}
