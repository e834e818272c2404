/*
 * Integer limited to -160..161 inclusive with three named values and no extensible range. It
 * passes its bounds, names and range check to the inherited integer type.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LongitudinalAccelerationValue extends Asn1IntegerType {
	/**
	 * In the same order as identifiers: 1 is a step forward, -1 a step backward, and 161, the
	 * upper bound, is named unavailable.
	 */
	private static final long[] namedNumbers = new long[] { 1L,
			-1L,
			161L };
	private static final String[] identifiers = new String[] { "pointOneMeterPerSecSquaredForward", 
			"pointOneMeterPerSecSquaredBackward", 
			"unavailable" };
	
	public long getLowerBound() {
		return -160L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 161L;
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
		// For example, -160 and 161 pass, while -161 and 162 fail.
		return (-160L <= value) && (value <= 161L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof LongitudinalAccelerationValue)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "LongitudinalAccelerationValue";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
