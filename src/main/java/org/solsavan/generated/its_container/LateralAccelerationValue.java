/*
 * Signed integer from -160 to 161 with three named points. Per the identifiers, the sign gives the
 * direction, and 161, the upper bound, names unavailable.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LateralAccelerationValue extends Asn1IntegerType {

	/**
	 * Position-matched with identifiers, so -1 names pointOneMeterPerSecSquaredToRight, 1
	 * pointOneMeterPerSecSquaredToLeft and 161 unavailable; by these names, negative values lean
	 * right and positive values lean left.
	 */
	private static final long[] namedNumbers = new long[] { -1L, 1L, 161L };
	private static final String[] identifiers = new String[] { "pointOneMeterPerSecSquaredToRight",
			"pointOneMeterPerSecSquaredToLeft", "unavailable" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// Both ends are inclusive: -160 and 161 pass, while -161 and 162 fail.
		return -160L <= v && v <= 161L;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LateralAccelerationValue)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	public long getLowerBound() {
		return -160L;
	}

	public String getTypeName() {
		return "LateralAccelerationValue";
	}

	public long getUpperBound() {
		return 161L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
