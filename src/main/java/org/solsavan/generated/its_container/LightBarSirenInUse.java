/*
 * Fixed-size bit string of exactly two bits, with bit 0 lightBarActivated and bit 1
 * sirenActivated; the lower and upper size are both 2.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LightBarSirenInUse extends Asn1BitStringType {

	/**
	 * Bit positions are paired with identifiers by index, so adding a bit also means raising both
	 * sizes from 2.
	 */
	private static final int[] namedBits = new int[] { 0, 1 };
	private static final String[] identifiers = new String[] { "lightBarActivated", "sirenActivated" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected int[] __getNamedBitSet() {
		return namedBits;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LightBarSirenInUse)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	protected boolean __isWithNamedBitList() {
		return true;
	}

	public long getLowerSize() {
		return 2L;
	}

	public String getTypeName() {
		return "LightBarSirenInUse";
	}

	public long getUpperSize() {
		return 2L;
	}

}
