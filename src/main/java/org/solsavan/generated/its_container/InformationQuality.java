/*
 * Integer quality level from 0 to 7 where 0 names unavailable, 1 lowest and 7 highest; 2 to 6 are
 * accepted with no names.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class InformationQuality extends Asn1IntegerType {
	
	/**
	 * The named numbers are not contiguous, so an array position is not the value: 7 sits at index
	 * 2.
	 */
	private static final long[] namedNumbers = new long[] { 0L, 1L, 7L  };
	private static final String[] identifiers = new String[] { "unavailable", "lowest", "highest"  };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// The upper limit equals the highest named value, so 7 passes and 8 fails.
		return 0L <= v && v <= 7L;
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof InformationQuality)) {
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
		return "InformationQuality";
	}

	public long getUpperBound() {
		return 7L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
