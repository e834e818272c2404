/*
 * Bounded integer for heading confidence that accepts 1 to 127 and names four values; the bound
 * getters repeat the limits tested in __isInRootValueSet, so a range change must touch both.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HeadingConfidence extends Asn1IntegerType {
	
	/**
	 * Paired by position with identifiers, so 1 maps to equalOrWithinZeroPointOneDegree and 127 to
	 * unavailable; both arrays must keep the same length and order.
	 */
	private static final long[] namedNumbers = new long[] { 1L, 10L, 126L, 127L  };
	private static final String[] identifiers = new String[] { "equalOrWithinZeroPointOneDegree", "equalOrWithinOneDegree", "outOfRange", "unavailable"  };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	/**
	 * Inclusive check, so 127 passes while 0 and 128 fail.
	 */
	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		return 1L <= v && v <= 127L;
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof HeadingConfidence)) {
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
	
	public long getLowerBound() {
		return 1L;
	}

	public String getTypeName() {
		return "HeadingConfidence";
	}

	public long getUpperBound() {
		return 127L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
