/*
 * Integer latitude from -900000000 to 900000001 with three named points; the upper bound is one
 * above 900000000 and is the named value unavailable.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Latitude extends Asn1IntegerType {

	/**
	 * 10 names oneMicrodegreeNorth and -10 oneMicrodegreeSouth, so by these names one unit is a
	 * tenth of a microdegree. For example, 900000000 units are 90000000 microdegrees, or 90
	 * degrees.
	 */
	private static final long[] namedNumbers = new long[] { 10L, -10L, 900000001L };
	private static final String[] identifiers = new String[] { "oneMicrodegreeNorth", "oneMicrodegreeSouth",
			"unavailable" };

	protected String[] __getIdentifierSet() {
		return identifiers;
	}

	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}

	protected boolean __isInRootValueSet() {
		long v = this.longValue();
		// 900000001 passes as the unavailable marker, while 900000002 and -900000001 fail.
		return -900000000L <= v && v <= 900000001L;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof Latitude)) {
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
		return -900000000L;
	}

	public String getTypeName() {
		return "Latitude";
	}

	public long getUpperBound() {
		return 900000001L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

}
