/*
 * Bounded integer for a heading that accepts 0 to 3601 inclusive and names five points; the bound
 * getters repeat the range tested in __isInRootValueSet.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class HeadingValue extends Asn1IntegerType {
	
	/**
	 * Matched by position with identifiers, so 900 names wgs84East and 3601 names unavailable; the
	 * upper bound 3601 is itself a named value.
	 */
	private static final long[] namedNumbers = new long[] { 0L, 900L, 1800L, 2700L, 3601L  };
	private static final String[] identifiers = new String[] { "wgs84North", "wgs84East", "wgs84South", "wgs84West", "unavailable"  };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// Inclusive at both ends: 3601 passes, while 3602 and -1 fail.
		return 0L <= v && v <= 3601L;
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof HeadingValue)) {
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
		return 0L;
	}

	public String getTypeName() {
		return "HeadingValue";
	}

	public long getUpperBound() {
		return 3601L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
