/*
 * Defines an ASN.1 enumerated type whose root set holds the values 0 and 1. The base class reads
 * the values and their identifiers through the two hook methods. Equality first requires an
 * instance of this class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class RequestResponseIndication extends Asn1EnumeratedType {

	private final static long[] rootValues = new long[] { 0, 1 };
	private final static String[] rootIdentifiers = new String[] { "request", "response" };

	@Override 
	protected String[] __getRootIdentifierSet(){ return rootIdentifiers; }

	@Override 
	protected long[] __getRootValueSet(){ return rootValues; }

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof RequestResponseIndication) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "RequestResponseIndication";
	}
}
