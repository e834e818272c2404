/*
 * Describes a lane identifier integer limited to 0 through 255, with both bounds marked as defined
 * and no extension of the range.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LaneID extends Asn1IntegerType {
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
		// This inclusive check matches getLowerBound and getUpperBound: 255 is in the root set,
		// 256 is not.
		long longValue = longValue();
		return (0 <= longValue && longValue <= 255);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LaneID)) {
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
		return "LaneID";
	}
}
