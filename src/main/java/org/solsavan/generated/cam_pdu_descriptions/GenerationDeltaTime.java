/*
 * Defines an integer type bounded to 0..65535 that is not extensible, with one named value: 1,
 * called "oneMilliSec".
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class GenerationDeltaTime extends com.quavavo.asn1RT.type.Asn1IntegerType {
	/**
	 * namedNumbers and identifiers pair by position, so index 0 links the number 1 to
	 * "oneMilliSec"; both arrays must keep the same length.
	 */
	private static final long[] namedNumbers = new long[] { 1 };
	private static final String[] identifiers = new String[] { "oneMilliSec" };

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
		// For example, 65535 passes while 65536 and -1 fail. These limits repeat getLowerBound and
		// getUpperBound and must stay equal to them.
		long v = longValue();
		return 0 <= v && v <= 65535;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.GenerationDeltaTime))
			return false;
		return super.equals(o);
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
		return "GenerationDeltaTime";
	}

	@Override
	public long getUpperBound() {
		return 65535;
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
