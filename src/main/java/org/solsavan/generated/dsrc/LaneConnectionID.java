/*
 * Describes an integer limited to 0 through 255 with a fixed, non-extensible range. The bound
 * getters and the root value check state the same limits.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LaneConnectionID extends Asn1IntegerType {
	public boolean isUpperBoundDefined() {
		return true;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public long getUpperBound() {
		return 255;
	}

	public long getLowerBound() {
		return 0;
	}

	@Override
	protected boolean __isInRootValueSet() {
		// Both ends are inclusive, so 0 and 255 pass while 256 or -1 fail.
		long longValue = longValue();
		return (0 <= longValue && longValue <= 255);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LaneConnectionID)) {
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

	public String getTypeName() {
		return "LaneConnectionID";
	}
}
