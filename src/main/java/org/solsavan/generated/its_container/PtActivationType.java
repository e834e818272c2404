/*
 * Holds an integer code in 0..255 under a non-extensible PER constraint, with names for values 0
 * to 2.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class PtActivationType extends Asn1IntegerType {
	/**
	 * Pairs by index with identifiers, so 1 names r09-16CodingType. Values 3 to 255 are in range
	 * but have no name.
	 */
	private static final long namedNumbers[] = {0,1,2};
	private static final String identifiers[] = {"undefinedCodingType","r09-16CodingType","vdv-50149CodingType"};
			
	public PtActivationType() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PtActivationType)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	@Override
	public long getLowerBound() {
		return 0;
	}
	@Override
	public String getTypeName() {
		return "PtActivationType";
	}
	@Override
	public long getUpperBound() {
		return 255;
	}
	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}
	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}
	@Override
	protected String[] __getIdentifierSet() {
		return identifiers;
	}
	@Override
	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}
	@Override
	protected boolean __isInRootValueSet() {
		// Inclusive check matching getLowerBound and getUpperBound: 255 passes and 256 fails.
		long value = this.longValue();
		return (0 <= value) && (value <= 255);
	}
}
