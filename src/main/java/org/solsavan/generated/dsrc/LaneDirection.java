/*
 * Describes a fixed two-bit string whose bits are named ingress path and egress path, so both,
 * either or neither can be set. The size range is 2 to 2 and not extensible.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class LaneDirection extends Asn1BitStringType {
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
		if (!(obj instanceof LaneDirection)) {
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
		return 2;
	}

	public String getTypeName() {
		return "LaneDirection";
	}

	public long getUpperSize() {
		return 2;
	}

	/**
	 * The names are paired by index with __namedBits, giving bit 0 and then bit 1.
	 */
	private static final String[] __basicIdentifiers = {"ingressPath", "egressPath"};

	private static final int[] __namedBits = {0, 1};
}
