/*
 * Defines an ASN.1 INTEGER with five named values and a non-extensible range of 0..7.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IviType extends Asn1IntegerType {
	
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	@Override
	public String getTypeName() {
		return "IviType";
	}
	
	/**
	 * Paired by index with ___enumeratevalues, so "pollutionMessages" is 3. Both arrays have to
	 * keep the same length and order.
	 */
	private static final String[] ___enumerates = {
		"immediateDangerWarningMessages",
		"regulatoryMessages",
		"trafficRelatedInformationMessages",
		"pollutionMessages",
		"notTrafficRelatedInformationMessages"
	};
	private static final long[] ___enumeratevalues = {
		0, 1, 2, 3, 4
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
		return 7;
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
	 * Values 5, 6 and 7 pass without names, while 8 and -1 fail.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		long v = longValue();
		if ((0 <= v) && (v <= 7)) return true;
		return false;
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	
	@Override
	public boolean equals(Object _value) {
		if (!(_value instanceof IviType))
			return false;
		return super.equals(_value);
	}
}
