/*
 * Integer type bounded to 0 through 255. The range is stated twice, once as the root-value test
 * and once as the defined lower and upper bounds, and PER extensibility stays off.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RequestID extends Asn1IntegerType {
	@Override
	protected boolean __isInRootValueSet() {
		long v = longValue();
		// The bounds are inclusive, so 255 is accepted and 256 is rejected.
		return 0l <= v && v <= 255l;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RequestID) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	@Override
	public long getLowerBound() {
		return 0l;
	}

	@Override
	public String getTypeName() {
		return "RequestID";
	}

	@Override
	public long getUpperBound() {
		return 255l;
	}

	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}

	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}
}
