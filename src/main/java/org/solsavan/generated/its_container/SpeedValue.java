/*
 * Defines an ASN.1 integer limited to 0 through 16383, with names for 0, 1 and 16383; the range
 * check and the reported bounds agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SpeedValue extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index, so 0 is standstill and 16383 is unavailable, while 2
	 * to 16382 are unnamed.
	 */
	private final static long[] namedNumbers = new long[] { 0, 1, 16383 };
	private final static String[] identifiers = new String[] {"standstill", "oneCentimeterPerSec", "unavailable" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * Both ends are inclusive: 16383 passes, while 16384 fails.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (0 <= value) && (16383 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	/**
	 * These bounds must match the check above.
	 */
	@Override 
	public long getLowerBound(){ return 0L; }	

	@Override 
	public long getUpperBound(){ return 16383L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SpeedValue) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SpeedValue";
	}
}
