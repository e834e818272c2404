/*
 * Defines an ASN.1 integer limited to 0 through 255 with thirteen named values. The range check
 * and the reported bounds share those limits, and this is also the element type of
 * RestrictedTypes.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class StationType extends Asn1IntegerType {

	/**
	 * Numbers pair with identifiers by index. The list skips 12 to 14, so the last entry, 15, is
	 * roadSideUnit, and 12 to 14 are valid but unnamed.
	 */
	private final static long[] namedNumbers = new long[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 15 };
	private final static String[] identifiers = new String[] {"unknown", "pedestrian", "cyclist", "moped", "motorcycle", "passengerCar", "bus", "lightTruck", "heavyTruck", "trailer", "specialVehicles", "tram", "roadSideUnit" };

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
		if( !(obj instanceof StationType) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "StationType";
	}
}
