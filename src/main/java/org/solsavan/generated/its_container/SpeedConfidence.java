/*
 * Defines an ASN.1 integer limited to 1 through 127, with names for 1, 100, 126 and 127; the range
 * check and the reported bounds agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SpeedConfidence extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index, so 126 is outOfRange and 127 is unavailable.
	 */
	private final static long[] namedNumbers = new long[] { 1, 100, 126, 127 };
	private final static String[] identifiers = new String[] {"equalOrWithinOneCentimeterPerSec", "equalOrWithinOneMeterPerSec", "outOfRange", "unavailable" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * The range starts at 1, so 0 fails while 127 passes.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (1 <= value) && (127 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	/**
	 * This lower bound of 1 rather than 0 must match the check above.
	 */
	@Override 
	public long getLowerBound(){ return 1L; }	

	@Override 
	public long getUpperBound(){ return 127L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SpeedConfidence) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SpeedConfidence";
	}
}
