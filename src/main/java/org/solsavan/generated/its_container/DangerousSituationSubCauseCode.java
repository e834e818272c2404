/*
 * Integer code from 0 to 255 with eight named values, 0 to 7, held in parallel arrays.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class DangerousSituationSubCauseCode extends Asn1IntegerType {

	/**
	 * Pairing is by position: 1 is "emergencyElectronicBrakeEngaged", 5 is "aebEngaged" and 7 is
	 * "collisionRiskWarningEngaged".
	 */
	private static final long[] namedNumbers = { 0, 1, 2, 3, 4, 5, 6, 7 };

	private static final String[] identifiers = { "unavailable", "emergencyElectronicBrakeEngaged",
			"preCrashSystemEngaged", "espEngaged", "absEngaged", "aebEngaged", "brakeWarningEngaged",
			"collisionRiskWarningEngaged" };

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
		// Inclusive 0..255, as the bound getters report, so 8 to 255 are valid but unnamed and 256
		// fails.
		return (0 <= value && value <= 255);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof DangerousSituationSubCauseCode))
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
		return "DangerousSituationSubCauseCode";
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
