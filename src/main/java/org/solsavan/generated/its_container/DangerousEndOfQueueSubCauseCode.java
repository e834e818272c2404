/*
 * Integer code from 0 to 255 in which only 0 to 4 have names, held in parallel arrays.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DangerousEndOfQueueSubCauseCode extends Asn1IntegerType {

	/**
	 * namedNumbers[i] pairs with identifiers[i], so 0 is "unavailable" and 3 is "queueAroundBend".
	 */
	private static final long[] namedNumbers = { 0, 1, 2, 3, 4 };

	private static final String[] identifiers = { "unavailable", "suddenEndOfQueue", "queueOverHill", "queueAroundBend",
			"queueInTunnel" };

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
		// Matches the 0 and 255 that the bound getters return, so values 5 to 255 are accepted
		// without a name.
		return (0 <= value && value <= 255);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DangerousEndOfQueueSubCauseCode))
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
		return "DangerousEndOfQueueSubCauseCode";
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
