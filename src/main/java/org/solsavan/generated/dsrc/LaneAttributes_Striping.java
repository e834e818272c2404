/*
 * Describes a bit string of lane striping flags with a fixed length of 16 bits and six named
 * positions. These are exposed to the base bit-string type through the identifier, bit and bound
 * overrides. The lower and upper size are both 16, so no other length fits.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneAttributes_Striping extends Asn1BitStringType {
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
		if (!(obj instanceof LaneAttributes_Striping)) {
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
		return "LaneAttributes-Striping";
	}

	public long getUpperSize() {
		return 16;
	}

	/**
	 * The identifier at index i names bit i in __namedBits, so bits 6 to 15 carry no name.
	 */
	private static final String[] __basicIdentifiers = {"stripeToConnectingLanesRevocableLane", "stripeDrawOnLeft", "stripeDrawOnRight", "stripeToConnectingLanesLeft", "stripeToConnectingLanesRight", "stripeToConnectingLanesAhead"};

	private static final int[] __namedBits = {0, 1, 2, 3, 4, 5};
}
