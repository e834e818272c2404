/*
 * Signed offset from -131071 to 131072 with named points 10, -10 and 131072.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DeltaLatitude extends Asn1IntegerType {

	/**
	 * 10 pairs with "oneMicrodegreeNorth", -10 with "oneMicrodegreeSouth" and 131072 with
	 * "unavailable". Values in between, such as 5, are valid but unnamed.
	 */
	private static final long[] namedNumbers = { 10, -10, 131072 };

	private static final String[] identifiers = { "oneMicrodegreeNorth", "oneMicrodegreeSouth", "unavailable" };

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
		// Inclusive and one wider at the top: 131072 passes and -131072 fails, matching
		// getLowerBound and getUpperBound.
		return (-131071 <= value && value <= 131072);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DeltaLatitude))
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
		return -131071;
	}

	@Override
	public String getTypeName() {
		return "DeltaLatitude";
	}

	@Override
	public long getUpperBound() {
		return 131072;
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
