/*
 * Holds an extensible enumerated value whose root set has a single entry, 0, named cenDsrcTolling.
 * isExtensible leaves room for further values beyond that root.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class ProtectedZoneType extends Asn1EnumeratedType {
	/**
	 * Keep this array index-aligned with rootIdentifiers when adding root values.
	 */
	private static final long rootValues[] = {0};
	private static final String rootIdentifiers[] = {"cenDsrcTolling"};
	
	public ProtectedZoneType() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ProtectedZoneType)) {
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
		return "ProtectedZoneType";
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
