/*
 * Defines an ASN.1 integer limited to 1 through 255, with a single name for the value 1; the range
 * check and the reported bounds agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SpeedLimit extends Asn1IntegerType {

	/**
	 * Only the value 1 has an identifier, so 2 to 255 are valid but unnamed.
	 */
	private final static long[] namedNumbers = new long[] { 1 };
	private final static String[] identifiers = new String[] {"oneKmPerHour" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * The range starts at 1, so 0 fails; 255 passes and 256 fails.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (1 <= value) && (255 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	/**
	 * This must stay equal to the lower end of the range check.
	 */
	@Override 
	public long getLowerBound(){ return 1L; }	

	@Override 
	public long getUpperBound(){ return 255L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SpeedLimit) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SpeedLimit";
	}
}
