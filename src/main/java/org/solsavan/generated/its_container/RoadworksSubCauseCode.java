/*
 * Defines an ASN.1 integer limited to 0 through 255, with names for 0 to 6. The range check and
 * the reported bounds share those limits, so 7 to 255 stay valid without names.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class RoadworksSubCauseCode extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index, so 5 maps to streetCleaning; both arrays must stay
	 * equal in length.
	 */
	private final static long[] namedNumbers = new long[] { 0, 1, 2, 3, 4, 5, 6 };
	private final static String[] identifiers = new String[] {"unavailable", "majorRoadworks", "roadMarkingWork", "slowMovingRoadMaintenance", "shortTermStationaryRoadworks", "streetCleaning", "winterService" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * Inclusive on both ends: 0 and 255 pass, while 256 fails.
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
		if( !(obj instanceof RoadworksSubCauseCode) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "RoadworksSubCauseCode";
	}
}
