/*
 * Integer sub-cause code in 0 to 255 with names only for 0, 1 and 2; any other value in range is
 * accepted unnamed.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HumanProblemSubCauseCode extends Asn1IntegerType {
	/**
	 * Index-aligned with identifiers, so 1 names glycemiaProblem and 2 heartProblem; both arrays
	 * must grow together.
	 */
	private static final long[] namedNumbers = new long[] { 0L, 1L, 2L };
	private static final String[] identifiers = new String[] { "unavailable", "glycemiaProblem", "heartProblem" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// Uses the same limits as the bound getters; -1 and 256 fail.
		return 0L <= v && v <= 255L;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof HumanProblemSubCauseCode)) {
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
		return "HumanProblemSubCauseCode";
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
