/*
 * Integer lane position from -1 to 14 with names for -1 through 2; values from 3 to 14 are
 * accepted unnamed.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LanePosition extends Asn1IntegerType {

	/**
	 * Matched by position with identifiers: -1 is offTheRoad, 0 hardShoulder, 1
	 * outermostDrivingLane and 2 secondLaneFromOutside, so each number is one less than its array
	 * index.
	 */
	private static final long[] namedNumbers = new long[] { -1L, 0L, 1L, 2L };
	private static final String[] identifiers = new String[] { "offTheRoad", "hardShoulder", "outermostDrivingLane",
			"secondLaneFromOutside" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// The negative lower limit means -1 passes, while -2 and 15 fail.
		return -1L <= v && v <= 14L;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LanePosition)) {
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
		return -1L;
	}

	public String getTypeName() {
		return "LanePosition";
	}

	public long getUpperBound() {
		return 14L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
