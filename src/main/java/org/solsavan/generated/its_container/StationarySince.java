/*
 * Defines an ASN.1 enumerated type with four root values, 0 to 3, whose identifiers the base class
 * reads through the two hook methods; equality first requires an instance of this class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class StationarySince extends Asn1EnumeratedType {

	/**
	 * Values pair with identifiers by index, so 2 is lessThan15Minutes.
	 */
	private final static long[] rootValues = new long[] { 0, 1, 2, 3 };
	private final static String[] rootIdentifiers = new String[] { "lessThan1Minute", "lessThan2Minutes", "lessThan15Minutes", "equalOrGreater15Minutes" };

	@Override 
	protected String[] __getRootIdentifierSet(){ return rootIdentifiers; }

	@Override 
	protected long[] __getRootValueSet(){ return rootValues; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof StationarySince) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "StationarySince";
	}
}
