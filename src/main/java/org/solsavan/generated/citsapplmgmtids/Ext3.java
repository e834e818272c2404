/*
 * Ext3 is the last band of the chain, a plain integer bounded to 2113664..270549119 inclusive.
 * That is 268435456 values, starting right after Ext2's 2113663.
 */
package org.solsavan.generated.citsapplmgmtids;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Ext3 extends Asn1IntegerType {

	public Ext3() {
	}

	@Override
	public long getLowerBound() {
		return 2113664L;
	}

	@Override
	public long getUpperBound() {
		return 270549119L;
	}

	@Override
	protected boolean __isInRootValueSet() {
		long value = this.longValue();
		if ((2113664L <= value && value <= 270549119L)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Unlike the content integers of Ext1, Ext2 and VarLengthNumber, which return false, this type
	 * reports its constraint as extensible.
	 */
	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}

	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}

	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}

	public String getTypeName() {
		return "Ext3";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof Ext3)) {
			return false;
		}
		return super.equals(testedObject);
	}

}
