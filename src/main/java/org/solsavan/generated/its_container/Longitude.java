/*
 * Describes an integer bounded from -1800000000 to 1800000001 inclusive, with three named values.
 * It hands those bounds, the names and an inclusive range check to the inherited integer type, and
 * its range admits no extension.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Longitude extends Asn1IntegerType {
	/**
	 * Listed in the same order as identifiers: 10 goes with oneMicrodegreeEast, -10 with
	 * oneMicrodegreeWest, and the upper bound 1800000001 with unavailable.
	 */
	private static final long[] namedNumbers = new long[] { 10L,
			-10L,
			1800000001L };
	private static final String[] identifiers = new String[] { "oneMicrodegreeEast", 
			"oneMicrodegreeWest", 
			"unavailable" };
	
	public long getLowerBound() {
		return -1800000000L;
	}
	
	public boolean isLowerBoundDefined() {
		return true;
	}
	
	public long getUpperBound() {
		return 1800000001L;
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
		// Both ends are inclusive and match getLowerBound and getUpperBound. For example,
		// 1800000001 passes, while 1800000002 and -1800000001 fail.
		return (-1800000000L <= value) && (value <= 1800000001L);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof Longitude)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "Longitude";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
}
