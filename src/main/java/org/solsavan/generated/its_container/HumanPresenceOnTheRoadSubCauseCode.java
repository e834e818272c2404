/*
 * Integer sub-cause code that accepts 0 to 255 but names only 0 through 3; values from 4 to 255
 * pass the range check without an identifier.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HumanPresenceOnTheRoadSubCauseCode extends Asn1IntegerType {

	/**
	 * Each number names the identifier at the same position, so 2 is cyclistOnRoadway; adding a
	 * code means appending to both arrays in step.
	 */
	private static final long[] namedNumbers = new long[] { 0L, 1L, 2L, 3L };
	private static final String[] identifiers = new String[] { "unavailable", "childrenOnRoadway", "cyclistOnRoadway",
			"motorcyclistOnRoadway" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// Covers the full byte range, matching getLowerBound and getUpperBound, so 256 and -1
		// fail.
		return 0L <= v && v <= 255L;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof HumanPresenceOnTheRoadSubCauseCode)) {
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
		return 0L;
	}

	public String getTypeName() {
		return "HumanPresenceOnTheRoadSubCauseCode";
	}

	public long getUpperBound() {
		return 255L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
