/*
 * Describes an 8-bit flag string for vehicle lanes in which every position has a name. Unlike the
 * 16-bit lane attribute types here, it reports its size constraint as extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneAttributes_Vehicle extends Asn1BitStringType {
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
		if (!(obj instanceof LaneAttributes_Vehicle)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * Returning true marks the 8-to-8 size bound as extensible, while the other lane attribute bit
	 * strings here return false.
	 */
	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}

	@Override
	protected boolean __isWithNamedBitList() {
		return true;
	}

	public long getLowerSize() {
		return 8;
	}

	public String getTypeName() {
		return "LaneAttributes-Vehicle";
	}

	public long getUpperSize() {
		return 8;
	}

	/**
	 * These are eight names for bits 0 to 7, covering the whole fixed size.
	 */
	private static final String[] __basicIdentifiers = {"isVehicleRevocableLane", "isVehicleFlyOverLane", "hovLaneUseOnly", "restrictedToBusUse", "restrictedToTaxiUse", "restrictedFromPublicUse", "hasIRbeaconCoverage", "permissionOnRequest"};

	private static final int[] __namedBits = {0, 1, 2, 3, 4, 5, 6, 7};
}
