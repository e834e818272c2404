/*
 * Bounded integer from 1 to 100 with two named values; the upper bound 100 is the named value
 * unavailable, so it lies inside the accepted range.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HeightLonCarr extends Asn1IntegerType {	
	/**
	 * Position-matched with identifiers: 1 is oneCentimeter and 100 is unavailable.
	 */
	private static final long[] namedNumbers = new long[] { 1L, 100L  };
	private static final String[] identifiers = new String[] { "oneCentimeter", "unavailable"  };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// Zero fails this check because the lower limit is 1, and 101 fails at the top.
		return 1L <= v && v <= 100L;
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof HeightLonCarr)) {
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
		return "HeightLonCarr";
	}

	public long getUpperBound() {
		return 100L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
