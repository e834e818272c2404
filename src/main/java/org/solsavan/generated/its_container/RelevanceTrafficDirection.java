/*
 * Holds an enumerated traffic direction with four root values, 0 to 3, paired by position with
 * rootIdentifiers, so 2 is downstreamTraffic. Like RelevanceDistance, it leaves isExtensible to
 * the base class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class RelevanceTrafficDirection extends Asn1EnumeratedType {
	/**
	 * Adding a value means appending to both arrays at the same index.
	 */
	private static final long rootValues[] = {0,1,2,3};
	private static final String rootIdentifiers[] = {"allTrafficDirections","upstreamTraffic","downstreamTraffic","oppositeTraffic"};
	
	public RelevanceTrafficDirection() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof RelevanceTrafficDirection)) {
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
		return "RelevanceTrafficDirection";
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
