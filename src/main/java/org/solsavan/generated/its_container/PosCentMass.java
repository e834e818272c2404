/*
 * Integer limited to 1..63 inclusive, not extensible, with two named values. Its bounds, names and
 * range check go to the inherited integer type.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class PosCentMass extends Asn1IntegerType {
	/**
	 * Paired by position: 1 is tenCentimeters, and the upper bound 63 is unavailable.
	 */
	private static final long[] namedNumbers = new long[] { 1L,
			63L };
	private static final String[] identifiers = new String[] { "tenCentimeters", 
			"unavailable" };
	
	public long getLowerBound() {
		return 1L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 63L;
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
		// 0 fails because the range starts at 1, and 64 fails too.
		return (1L <= value) && (value <= 63L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PosCentMass)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PosCentMass";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
