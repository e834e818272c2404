/*
 * Defines an ASN.1 integer limited to 0 through 4095, with names only for 1, 4094 and 4095; the
 * range check and the reported bounds agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SemiAxisLength extends Asn1IntegerType {

	/**
	 * Names pair with numbers by index, so 4094 is outOfRange, and 0 and 2 to 4093 are valid but
	 * unnamed.
	 */
	private final static long[] namedNumbers = new long[] { 1, 4094, 4095 };
	private final static String[] identifiers = new String[] {"oneCentimeter", "outOfRange", "unavailable" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * The check starts at 0 although the lowest named number is 1, so 0 passes.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (0 <= value) && (4095 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	@Override 
	public long getLowerBound(){ return 0L; }	

	@Override 
	public long getUpperBound(){ return 4095L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SemiAxisLength) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SemiAxisLength";
	}
}
