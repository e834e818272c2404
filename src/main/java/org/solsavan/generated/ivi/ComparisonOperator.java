/*
 * Defines a constrained integer enumeration from 0 to 3. Its named values come from two parallel
 * arrays of identifiers and numbers.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class ComparisonOperator extends Asn1IntegerType {
	/**
	 * Entries pair by position with namedNumbers, so "lessThan" maps to 2. Both arrays must keep
	 * the same length and order.
	 */
	private final static String[] identifiers = new String[]{
		"greaterThan",
		"greaterThanOrEqualTo",
		"lessThan",
		"lessThanOrEqualTo"
	};

	private final static long[] namedNumbers = new long[]{
		0,
		1,
		2,
		3
	};

	public long getLowerBound() {return 0;}
	public boolean isLowerBoundDefined() {return true;}

	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	public long getUpperBound() {return 3;}
	public boolean isUpperBoundDefined() {return true;}

	protected String[] __getIdentifierSet() {return identifiers;}
	protected long[] __getNamedNumberSet() {return namedNumbers;}
	public boolean equals(Object o) {
		if(!(o instanceof ComparisonOperator)) return false;
		return super.equals(o);
	}

	/**
	 * Accepts exactly the four named values; 4 or -1 fall outside the root set.
	 */
	protected boolean __isInRootValueSet() {
		long __value = longValue();
		return (0<=__value && __value<=3);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {return "ComparisonOperator";}
}
