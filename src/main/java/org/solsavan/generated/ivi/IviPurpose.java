/*
 * Defines an ASN.1 INTEGER with three named values and a non-extensible range of 0..3.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IviPurpose extends Asn1IntegerType {
	
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IviPurpose";
	}
	
	/**
	 * Names and numbers are paired by index with ___enumeratevalues, so "environmental" is 1.
	 * Reordering one array without the other changes the mapping.
	 */
	private static final String[] ___enumerates = {
		"safety",
		"environmental",
		"trafficOptimisation"
	};
	private static final long[] ___enumeratevalues = {
		0, 1, 2
	};
	@Override
	protected String[] __getIdentifierSet() {
		return ___enumerates;
	}
	
	@Override
	protected long[] __getNamedNumberSet() {
		return ___enumeratevalues;
	}
	
	@Override
	public long getLowerBound() {
		return 0;
	}

	@Override
	public long getUpperBound() {
		return 3;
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
	 * Accepts 3 even though no name is assigned to it, and rejects -1 and 4.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		long v = longValue();
		if ((0 <= v) && (v <= 3)) return true;
		return false;
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	
	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IviPurpose))
			return false;
		return super.equals(_value);
	}
}
