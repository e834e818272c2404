/*
 * Defines an unnamed ASN.1 integer limited to 0 through 65535, where the range check and the
 * reported bounds agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SequenceNumber extends Asn1IntegerType {

	/**
	 * Inclusive range with no named numbers: 65535 passes, while 65536 and -1 fail.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (0 <= value) && (65535 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	/**
	 * These bounds must match the range check so that both report 0 to 65535.
	 */
	@Override 
	public long getLowerBound(){ return 0L; }	

	@Override 
	public long getUpperBound(){ return 65535L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SequenceNumber) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SequenceNumber";
	}
}
