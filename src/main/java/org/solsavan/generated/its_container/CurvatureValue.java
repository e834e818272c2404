/*
 * Signed integer limited to -30000..30001, with four named points held in parallel arrays.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class CurvatureValue extends Asn1IntegerType {

	/**
	 * The values are not in numeric order; pairing is by position, so -30000 is
	 * "reciprocalOf1MeterRadiusToRight" and 30001 is "unavailable". A new name must go at the same
	 * index in both arrays.
	 */
	private static final long[] namedNumbers = { 0, -30000, 30000, 30001 };

	private static final String[] identifiers = { "straight", "reciprocalOf1MeterRadiusToRight",
			"reciprocalOf1MeterRadiusToLeft", "unavailable" };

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
		long value = longValue();
		// Inclusive at both ends and equal to getLowerBound and getUpperBound: 30001 is accepted,
		// while 30002 and -30001 are not.
		return (-30000 <= value && value <= 30001);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CurvatureValue))
			return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	@Override
	public long getLowerBound() {
		return -30000;
	}

	@Override
	public String getTypeName() {
		return "CurvatureValue";
	}

	@Override
	public long getUpperBound() {
		return 30001;
	}

	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}

	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}

}
