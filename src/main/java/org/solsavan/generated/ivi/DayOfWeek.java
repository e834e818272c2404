/*
 * Describes a fixed-size ASN.1 bit string of eight named bits, where the runtime base class reads
 * the two parallel tables, the size bounds and the named-bit flag defined here.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class DayOfWeek extends Asn1BitStringType {

	// Bit string named bit list element value
	private static final int[] namedBitSet = {
		0,
		1,
		2,
		3,
		4,
		5,
		6,
		7
	};

	/**
	 * Names pair by position with namedBitSet, so bit 0 is "unused" and bit 7 is "sunday"; both
	 * arrays must keep the same length and order.
	 */
	private static final String[] identifierSet = {
		"unused",
		"monday",
		"tuesday",
		"wednesday",
		"thursday",
		"friday",
		"saturday",
		"sunday"
	};

	@Override
	protected String[] __getIdentifierSet() {
		return identifierSet;
	}

	@Override
	protected int[] __getNamedBitSet() {
		return namedBitSet;
	}

	/**
	 * Lower and upper size are both 8, so the string always holds exactly eight bits, one for each
	 * named entry.
	 */
	@Override
	public long getLowerSize() {
		return 8;
	}

	@Override
	public long getUpperSize() {
		return 8;
	}

	@Override
	protected boolean __isWithNamedBitList() {
		return true;
	}

	/**
	 * Returning false marks the size constraint as not extensible.
	 */
	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	public String getTypeName() {
		return "DayOfWeek";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof DayOfWeek == false) {
			return false;
		}
		return super.equals(obj);
	}
} /*End of class DayOfWeek*/
