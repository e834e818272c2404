/*
 * Defines an ASN.1 integer limited to 0 through 3, with a name attached to each of the four
 * values.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Direction extends Asn1IntegerType {

	private static final long[] namedNumberSet = {
		0,
		1,
		2,
		3
	};

	/**
	 * Names pair by position with namedNumberSet, so 0 is "sameDirection" and 3 is "valueNotUsed".
	 */
	private static final String[] identifierSet = {
		"sameDirection",
		"oppositeDirection",
		"bothDirections",
		"valueNotUsed"
	};

	@Override
	protected String[] __getIdentifierSet() {
		return Direction.identifierSet;
	}

	@Override
	protected long[] __getNamedNumberSet() {
		return Direction.namedNumberSet;
	}

	/**
	 * Accepts only 0 to 3, the same range that getLowerBound and getUpperBound report; for example
	 * 4 is rejected.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		long l = this.longValue();

		return ( ( (0<= l) && (l<= 3) )
				);
	}

	/**
	 * Not extensible, so a value outside 0 to 3 falls outside the constraint.
	 */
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
		return "Direction";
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

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof Direction == false) {
			return false;
		}
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

} /*End of class Direction*/
