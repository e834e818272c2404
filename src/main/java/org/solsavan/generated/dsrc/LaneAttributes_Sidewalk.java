/*
 * Describes a bit string of sidewalk lane flags with a fixed length of 16 bits, where only four
 * positions are named. The base bit-string type takes the names, bit numbers and bounds from these
 * overrides, and the size is not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneAttributes_Sidewalk extends Asn1BitStringType {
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
		if (!(obj instanceof LaneAttributes_Sidewalk)) {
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
		return "LaneAttributes-Sidewalk";
	}

	public long getUpperSize() {
		return 16;
	}

	/**
	 * Each identifier is paired by index with __namedBits, so bits 4 to 15 stay unnamed.
	 */
	private static final String[] __basicIdentifiers = {"sidewalk-RevocableLane", "bicyleUseAllowed", "isSidewalkFlyOverLane", "walkBikes"};

	private static final int[] __namedBits = {0, 1, 2, 3};
}
