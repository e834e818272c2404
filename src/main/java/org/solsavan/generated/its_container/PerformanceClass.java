/*
 * Integer limited to 0..7 inclusive, not extensible, with three named values. Its bounds, names
 * and range check go to the inherited integer type.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class PerformanceClass extends Asn1IntegerType {
	/**
	 * Only 0, 1 and 2 are named: unavailable, performanceClassA and performanceClassB. The values
	 * 3 through 7 pass the range check but have no identifier.
	 */
	private static final long[] namedNumbers = new long[] { 0L,
			1L,
			2L };
	private static final String[] identifiers = new String[] { "unavailable", 
			"performanceClassA", 
			"performanceClassB" };
	
	public long getLowerBound() {
		return 0L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 7L;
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
		// For example, 0 and 7 pass, while 8 and -1 fail.
		return (0L <= value) && (value <= 7L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PerformanceClass)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PerformanceClass";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
