/*
 * Restricts an ASN.1 integer to the fixed, non-extensible range 0 to 65535, the unsigned 16-bit
 * range.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class IntersectionID extends Asn1IntegerType {


	public IntersectionID() {
	    super();
	}

	/**
	 * Compares the long value, so 0 and 65535 pass while -1 and 65536 fail.
	 */
	protected boolean __isInRootValueSet() {
		long value = longValue();
	    return 0<=value && value<=65535;
	}
	public String getTypeName() {
		return "IntersectionID";
    }
	public String getReferenceTypeName() {
		return super.getTypeName();
    }

	public long getLowerBound() {
		return 0;
	}

	public long getUpperBound() {
		return 65535;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof IntersectionID)) {return false;}
		return super.equals(obj);
	}
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
};
