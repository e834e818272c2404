/*
 * Enumerated type with two root values, 0 and 1, whose identifiers are isCancellation and
 * isNegation.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class Termination extends Asn1EnumeratedType {

	/**
	 * Parallel to rootIdentifierSet: position i pairs value i with identifier i, so both arrays
	 * must keep the same length and order.
	 */
	private static final long rootValueSet[] = {0, 1}; 
	private static final  String rootIdentifierSet[] = {"isCancellation", "isNegation"};

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof Termination)) return false;
			return super.equals(other);
		}

	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	public String getTypeName() {
		return "Termination";
	}
	
	@Override
	protected long[] __getRootValueSet() {
		return rootValueSet;
	}
	
	@Override
	protected String[] __getRootIdentifierSet() {
		return rootIdentifierSet;
	}
}
