/*
 * Holds an enumerated distance band with eight root values, 0 to 7, paired by position with
 * rootIdentifiers. So 4 is lessThan1000m and 7 is over10km. Unlike PositioningSolutionType, it
 * does not override isExtensible, so extensibility is left to the base class.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class RelevanceDistance extends Asn1EnumeratedType {
	private static final long rootValues[] = {0,1,2,3,4,5,6,7};
	private static final String rootIdentifiers[] = {"lessThan50m","lessThan100m","lessThan200m","lessThan500m","lessThan1000m","lessThan5km","lessThan10km","over10km"};
	
	public RelevanceDistance() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof RelevanceDistance)) {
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
		return "RelevanceDistance";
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
