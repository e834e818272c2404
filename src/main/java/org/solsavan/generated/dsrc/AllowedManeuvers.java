/*
 * Describes a fixed-size 12-bit ASN.1 bit string whose bits all carry names. The runtime base
 * class reads the names, the bit positions and the size limits through the overridden hooks. Lower
 * and upper size are both 12 and the constraint has no extension, so a value of any other length
 * falls outside it.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

/**
 * Exactly 12 bits, all named: bit 0 is maneuverStraightAllowed and bit 11 is reserved1.
 */
public class AllowedManeuvers extends Asn1BitStringType {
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
		if (!(obj instanceof AllowedManeuvers)) {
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
		return 12;
	}

	public String getTypeName() {
		return "AllowedManeuvers";
	}

	public long getUpperSize() {
		return 12;
	}

	/**
	 * Position i names the bit at __namedBits[i], so caution, at position 10, is bit 10.
	 */
	private static final String[] __basicIdentifiers = {
		"maneuverStraightAllowed",
		"maneuverLeftAllowed",
		"maneuverRightAllowed",
		"maneuverUTurnAllowed",
		"maneuverLeftTurnOnRedAllowed",
		"maneuverRightTurnOnRedAllowed",
		"maneuverLaneChangeAllowed",
		"maneuverNoStoppingAllowed",
		"yieldAllwaysRequired",
		"goWithHalt",
		"caution",
		"reserved1"
	};

	/**
	 * Must stay parallel to __basicIdentifiers.
	 */
	private static final int[] __namedBits = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
}
