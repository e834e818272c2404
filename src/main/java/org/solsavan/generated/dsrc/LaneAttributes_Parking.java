/*
 * Describes a bit string of parking flags with a fixed length of 16 bits, where only the first
 * seven positions have names. The base bit-string type reads the name list, the bit list and the
 * size bounds from these overrides. The size range is not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneAttributes_Parking extends Asn1BitStringType {
	@Override
	protected String[] __getIdentifierSet() {
		return __basicIdentifiers;
	}

	@Override
	protected int[] __getNamedBitSet() {
		return __namedBits;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LaneAttributes_Parking)) {
			return false;
		}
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

	public long getLowerSize() {
		return 16;
	}

	public String getTypeName() {
		return "LaneAttributes-Parking";
	}

	public long getUpperSize() {
		return 16;
	}

	/**
	 * This array runs parallel to __namedBits, so the identifier at index i names bit i. Bits 7 to
	 * 15 of the 16 therefore have no name.
	 */
	private static final String[] __basicIdentifiers = {"parkingRevocableLane", "parallelParkingInUse", "headInParkingInUse", "doNotParkZone", "parkingForBusUse", "parkingForTaxiUse", "noPublicParkingUse"};

	private static final int[] __namedBits = {0, 1, 2, 3, 4, 5, 6};
}
