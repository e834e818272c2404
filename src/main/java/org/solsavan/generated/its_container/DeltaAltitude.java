/*
 * Signed offset from -12700 to 12800 with three named points, the top value being "unavailable".
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DeltaAltitude extends Asn1IntegerType {

	/**
	 * Pairs by position: 1 is "oneCentimeterUp", -1 is "oneCentimeterDown" and 12800 is
	 * "unavailable".
	 */
	private static final long[] namedNumbers = { 1, -1, 12800 };

	private static final String[] identifiers = { "oneCentimeterUp", "oneCentimeterDown", "unavailable" };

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
		// The range is not symmetric: -12700 is the floor but 12800 is the ceiling, so 12800
		// passes while -12800 fails.
		return (-12700 <= value && value <= 12800);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DeltaAltitude))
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
		return -12700;
	}

	@Override
	public String getTypeName() {
		return "DeltaAltitude";
	}

	@Override
	public long getUpperBound() {
		return 12800;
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
