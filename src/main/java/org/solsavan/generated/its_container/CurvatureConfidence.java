/*
 * Enumeration of eight root values, 0 to 7, each paired by position with one confidence name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class CurvatureConfidence extends Asn1EnumeratedType {

	/**
	 * values[i] pairs with identifiers[i]: 0 is "onePerMeter-0-00002", 6 is "outOfRange" and 7 is
	 * "unavailable". Both arrays must keep the same length and order.
	 */
	private static final long[] values = { 0, 1, 2, 3, 4, 5, 6, 7 };

	private static final String[] identifiers = { "onePerMeter-0-00002", "onePerMeter-0-0001", "onePerMeter-0-0005",
			"onePerMeter-0-002", "onePerMeter-0-01", "onePerMeter-0-1", "outOfRange", "unavailable" };

	@Override
	protected String[] __getRootIdentifierSet() {
		return identifiers;
	}

	@Override
	protected long[] __getRootValueSet() {
		return values;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CurvatureConfidence))
			return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "CurvatureConfidence";
	}

}
