/*
 * Integer limited to 1..65535 inclusive, with only 1 named. It is the one integer type here whose
 * range constraint is flagged extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class PathDeltaTime extends Asn1IntegerType {
	private static final long[] namedNumbers = new long[] { 1L };
	private static final String[] identifiers = new String[] { "tenMilliSecondsInPast" };
	
	public long getLowerBound() {
		return 1L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 65535L;
	}
	
	public boolean isUpperBoundDefined() {
		return true;
	}
	
	protected boolean __isPerConstraintExtensible() {
		// Returns true, so the constraint is marked extensible, yet __isInRootValueSet below still
		// counts only 1..65535 as inside the root range.
		return true;
	}
	
	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}
	
	protected String[] __getIdentifierSet() {
		return identifiers;
	}
	
	protected boolean __isInRootValueSet() {
		// The lower bound is 1, so 0 fails, as does 65536.
		long value = this.longValue();
		return (1L <= value) && (value <= 65535L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PathDeltaTime)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PathDeltaTime";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
