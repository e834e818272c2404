/*
 * Extensible enumeration with three root values, 0 to 2, paired by position with the names
 * yawRateUsed, yawRateNotUsed and unavailable.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class CurvatureCalculationMode extends Asn1EnumeratedType {

	private static final long[] namedNumbers = { 0, 1, 2 };

	private static final String[] identifiers = { "yawRateUsed", "yawRateNotUsed", "unavailable" };

	@Override
	protected String[] __getRootIdentifierSet() {
		return identifiers;
	}

	@Override
	protected long[] __getRootValueSet() {
		return namedNumbers;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof CurvatureCalculationMode))
			return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "CurvatureCalculationMode";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

}
