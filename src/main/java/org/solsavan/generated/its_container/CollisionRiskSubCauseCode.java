/*
 * Integer code from 0 to 255 in which five values carry names, paired by position between
 * namedNumbers and identifiers.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class CollisionRiskSubCauseCode extends Asn1IntegerType {

	/**
	 * Position i here names identifiers[i], so 2 is "crossingCollisionRisk" and 4 is
	 * "vulnerableRoadUser".
	 */
	private static final long[] namedNumbers = { 0, 1, 2, 3, 4 };

	private static final String[] identifiers = { "unavailable", "longitudinalCollisionRisk", "crossingCollisionRisk",
			"lateralCollisionRisk", "vulnerableRoadUser" };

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
		// Inclusive check against the same 0 and 255 that the bound getters report; an unnamed
		// value such as 200 still passes, while 256 or -1 fails.
		long value = longValue();
		return (0 <= value && value <= 255);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CollisionRiskSubCauseCode))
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
		return 0;
	}

	@Override
	public String getTypeName() {
		return "CollisionRiskSubCauseCode";
	}

	@Override
	public long getUpperBound() {
		return 255;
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
