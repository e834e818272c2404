/*
 * Defines an ASN.1 bit string of exactly four bits, with a name for each bit position from 0 to 3
 * and a constraint that is not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1BitStringType;

public class SpecialTransportType extends Asn1BitStringType {

	/**
	 * Bit positions pair with identifiers by index, so bit 1 is excessWidth.
	 */
	private final static int[] namedBits = new int[] { 0, 1, 2, 3 };
	private final static String[] identifiers = new String[] { "heavyLoad", "excessWidth", "excessLength", "excessHeight" };

	@Override 
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override 
	protected int[] __getNamedBitSet(){ return namedBits; }

	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	@Override 
	protected boolean __isWithNamedBitList(){ return true; }

	/**
	 * Equal lower and upper sizes fix the length at four bits.
	 */
	@Override
	public long getLowerSize(){ return 4L; }

	@Override 
	public long getUpperSize(){ return 4L; }
	
	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SpecialTransportType) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SpecialTransportType";
	}
}
