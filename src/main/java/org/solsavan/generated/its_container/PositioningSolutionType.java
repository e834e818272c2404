/*
 * Holds an extensible enumerated value whose six root values, 0 to 5, pair by position with
 * rootIdentifiers, so 3 maps to sGNSSplusDR. isExtensible returning true marks the enumeration as
 * open beyond those six.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class PositioningSolutionType extends Asn1EnumeratedType {
	/**
	 * Must stay index-aligned with rootIdentifiers, because the runtime reads both arrays through
	 * the protected getters below.
	 */
	private static final long rootValues[] = {0,1,2,3,4,5};
	private static final String rootIdentifiers[] = {"noPositioningSolution","sGNSS","dGNSS","sGNSSplusDR","dGNSSplusDR","dR"};
	
	public PositioningSolutionType() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PositioningSolutionType)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	@Override
	public String getTypeName() {
		return "PositioningSolutionType";
	}
	@Override
	public boolean isExtensible() {
		return true;
	}
	@Override
	protected String[] __getRootIdentifierSet() {
		return rootIdentifiers;
	}
	@Override
	protected long[] __getRootValueSet() {
		return rootValues;
	}
}
