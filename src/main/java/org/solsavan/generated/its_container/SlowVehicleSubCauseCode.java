/*
 * Defines an ASN.1 integer limited to 0 through 255, with names for 0 to 8. The range check and
 * the reported bounds use the same limits, leaving 9 to 255 valid but unnamed.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SlowVehicleSubCauseCode extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index, so 6 maps to snowplough; both arrays must keep the
	 * same length and order.
	 */
	private final static long[] namedNumbers = new long[] { 0, 1, 2, 3, 4, 5, 6, 7, 8 };
	private final static String[] identifiers = new String[] {"unavailable", "maintenanceVehicle", "vehiclesSlowingToLookAtAccident", "abnormalLoad", "abnormalWideLoad", "convoy", "snowplough", "deicing", "saltingVehicles" };

	@Override
	protected String[] __getIdentifierSet(){ return identifiers; }

	@Override
	protected long[] __getNamedNumberSet(){ return namedNumbers; }
	
	/**
	 * Both ends are inclusive: 0 and 255 pass, while -1 and 256 fail.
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
		if( !(obj instanceof SlowVehicleSubCauseCode) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "SlowVehicleSubCauseCode";
	}
}
