/*
 * Constrains an ASN.1 INTEGER to 1..32767 and flags its PER constraint as extensible.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IviIdentificationNumber extends Asn1IntegerType {
	
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IviIdentificationNumber";
	}
	
	@Override
	public long getLowerBound() {
		return 1;
	}

	@Override
	public long getUpperBound() {
		return 32767;
	}

	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}

	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}
	
	/**
	 * For example, 0 and 32768 fail this check while 1 and 32767 pass. The limits match
	 * getLowerBound and getUpperBound.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		long v = longValue();
		if ((1 <= v) && (v <= 32767)) return true;
		return false;
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}
	
	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IviIdentificationNumber))
			return false;
		return super.equals(_value);
	}
}
