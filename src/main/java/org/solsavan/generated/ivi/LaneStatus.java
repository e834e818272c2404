/*
 * Models lane status as an integer bounded from 0 to 7 whose values 0 to 6 carry names such as
 * open or closed. The two arrays have the same length and list numbers and names in the same
 * order.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LaneStatus extends Asn1IntegerType {

	private static final long[] namedNumbers = {0L, 1L, 2L, 3L, 4L, 5L, 6L};

	private static final String[] identifiers = {"open", "closed", "mergeR", "mergeL", "mergeLR", "provisionallyOpen", "diverging"};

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
		// Accepts 7 even though no identifier is defined for it, so 7 passes while 8 or -1 fail.
		// These limits must stay in step with getLowerBound and getUpperBound.
		return 0L <= value && value <= 7L;
	}

	public boolean equals(Object obj) {
		if(!(obj instanceof LaneStatus)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}

	public long getLowerBound() {
		return 0L;
	}

	public String getTypeName() {
		return "LaneStatus";
	}

	public long getUpperBound() {
		return 7L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}
}
