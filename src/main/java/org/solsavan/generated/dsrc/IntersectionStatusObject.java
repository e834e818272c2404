/*
 * Describes a fixed-size ASN.1 BIT STRING of named status flags to the runtime base class. The
 * base class reads the flag names, their bit positions, the size bounds and the extensibility
 * setting through the overridden hooks below. The name table and the bit table are static arrays
 * shared by every instance, so an instance holds only its own bit values.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * Exactly 16 bits: bits 0 (manualControlIsEnabled) to 13 (noValidSPATisAvailableAtThisTime) carry
 * names, bits 14 and 15 are reserved.
 */
public class IntersectionStatusObject extends Asn1BitStringType {
	@Override
	protected String[] __getIdentifierSet() {
		// The static array itself is returned, not a copy, so writing into it would change the
		// names seen by every instance.
		return __basicIdentifiers;
	}

	@Override
	protected int[] __getNamedBitSet() {
		// Entry i gives the bit position for name i, so bit 3 is preemptIsActive.
		return __namedBits;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IntersectionStatusObject)) {
			return false;
		}
		// The instanceof check limits equality to this class and its subclasses before the base
		// compares the bits, so a bit string of an unrelated type with the same bits is not equal.
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	@Override
	protected boolean __isWithNamedBitList() {
		return true;
	}

	/**
	 * Lower and upper bounds are both 16, so the size is fixed; together with the non-extensible
	 * constraint, a PER encoding carries the 16 bits with no length field.
	 */
	public long getLowerSize() {
		return 16;
	}

	public String getTypeName() {
		return "IntersectionStatusObject";
	}

	public long getUpperSize() {
		return 16;
	}

	private static final String[] __basicIdentifiers = {
		"manualControlIsEnabled",
		"stopTimeIsActivated",
		"failureFlash",
		"preemptIsActive",
		"signalPriorityIsActive",
		"fixedTimeOperation",
		"trafficDependentOperation",
		"standbyOperation",
		"failureMode",
		"off",
		"recentMAPmessageUpdate",
		"recentChangeInMAPassignedLanesIDsUsed",
		"noValidMAPisAvailableAtThisTime",
		"noValidSPATisAvailableAtThisTime"
	};

	/**
	 * Must stay parallel to __basicIdentifiers.
	 */
	private static final int[] __namedBits = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13};
}
