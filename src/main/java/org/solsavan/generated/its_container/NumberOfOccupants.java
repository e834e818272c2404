/*
 * Integer limited to 0..127 inclusive, not extensible, with two named values. Its bounds, names
 * and range check feed the inherited integer type.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class NumberOfOccupants extends Asn1IntegerType {
	/**
	 * Paired by position with identifiers: 1 is oneOccupant, and 127, the upper bound, is
	 * unavailable.
	 */
	private static final long[] namedNumbers = new long[] { 1L,
			127L };
	private static final String[] identifiers = new String[] { "oneOccupant", 
			"unavailable" };
	
	public long getLowerBound() {
		return 0L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 127L;
	}
	
	public boolean isUpperBoundDefined() {
		return true;
	}
	
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	
	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}
	
	protected String[] __getIdentifierSet() {
		return identifiers;
	}
	
	protected boolean __isInRootValueSet() {
		long value = this.longValue();
		// 0 is accepted even though it has no name. For example, 128 and -1 fail.
		return (0L <= value) && (value <= 127L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof NumberOfOccupants)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "NumberOfOccupants";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
