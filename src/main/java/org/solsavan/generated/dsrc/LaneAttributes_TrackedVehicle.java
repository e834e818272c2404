/*
 * Describes a bit string of tracked-vehicle lane flags with a fixed length of 16 bits and five
 * named positions. equals first rejects any object that is not this class, then defers to the base
 * comparison.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneAttributes_TrackedVehicle extends Asn1BitStringType {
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
		if (!(obj instanceof LaneAttributes_TrackedVehicle)) {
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
		return "LaneAttributes-TrackedVehicle";
	}

	public long getUpperSize() {
		return 16;
	}

	/**
	 * Each identifier is matched by position to __namedBits, so these name bits 0 to 4 and the
	 * other eleven of the 16 bits are unnamed.
	 */
	private static final String[] __basicIdentifiers = {"spec-RevocableLane", "spec-commuterRailRoadTrack", "spec-lightRailRoadTrack", "spec-heavyRailRoadTrack", "spec-otherRailType"};

	private static final int[] __namedBits = {0, 1, 2, 3, 4};
}
