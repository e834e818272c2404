/*
 * Fixed-size bit string of exactly 20 bits, not extensible, with every bit named. The bits form
 * four rows of five flags: left occupied, right occupied, mid occupied, not detectable and not
 * present. Bit numbers and identifiers go to the inherited bit-string type, and
 * __isWithNamedBitList reports that a named list exists.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class PositionOfOccupants extends Asn1BitStringType {
	/**
	 * Bits 0 to 19 in order, matching identifiers position for position. Row n uses bits 5(n-1)
	 * through 5(n-1)+4, so row 3's mid flag is bit 12 and row 4's notPresent flag is bit 19.
	 */
	private static final int[] namedBits = new int[] { 0, 
			1, 
			2, 
			3, 
			4, 
			5, 
			6, 
			7, 
			8, 
			9, 
			10, 
			11, 
			12, 
			13, 
			14, 
			15, 
			16, 
			17, 
			18, 
			19 };
	private static final String[] identifiers = new String[] { "row1LeftOccupied", 
			"row1RightOccupied", 
			"row1MidOccupied", 
			"row1NotDetectable", 
			"row1NotPresent", 
			"row2LeftOccupied", 
			"row2RightOccupied", 
			"row2MidOccupied", 
			"row2NotDetectable", 
			"row2NotPresent", 
			"row3LeftOccupied", 
			"row3RightOccupied", 
			"row3MidOccupied", 
			"row3NotDetectable", 
			"row3NotPresent", 
			"row4LeftOccupied", 
			"row4RightOccupied", 
			"row4MidOccupied", 
			"row4NotDetectable", 
			"row4NotPresent" };
	
	public long getLowerSize() {
		// Lower and upper size are both 20, so no other length satisfies the constraint.
		return 20L;
	}
	
	public long getUpperSize() {
		return 20L;
	}
	
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	
	protected boolean __isWithNamedBitList() {
		return true;
	}
	
	protected int[] __getNamedBitSet() {
		return namedBits;
	}
	
	protected String[] __getIdentifierSet() {
		return identifiers;
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PositionOfOccupants)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PositionOfOccupants";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
