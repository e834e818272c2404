/*
 * Defines an ASN.1 integer limited to 0 through 255, with names for 0 to 3. The range check and
 * the reported bounds share those limits, so 4 to 255 are valid but unnamed.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SignalViolationSubCauseCode extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index, so 2 maps to trafficLightViolation; keep both arrays
	 * the same length.
	 */
	private final static long[] namedNumbers = new long[] { 0, 1, 2, 3 };
	private final static String[] identifiers = new String[] {"unavailable", "stopSignViolation", "trafficLightViolation", "turningRegulationViolation" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * Both ends are inclusive: 255 passes, while 256 fails.
	 */
	@Override
	protected boolean __isInRootValueSet() {
		final long value = this.longValue();
		return (0 <= value) && (255 >= value);
	}
	
	@Override 
	protected boolean __isPerConstraintExtensible() { return false; }
	
	@Override 
	public long getLowerBound(){ return 0L; }	

	@Override 
	public long getUpperBound(){ return 255L; }
	
	@Override 
	public boolean isLowerBoundDefined(){ return true; }

	@Override 
	public boolean isUpperBoundDefined(){ return true; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof SignalViolationSubCauseCode) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SignalViolationSubCauseCode";
	}
}
