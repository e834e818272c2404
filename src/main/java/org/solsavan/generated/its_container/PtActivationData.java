/*
 * Holds an octet string whose size is constrained to 1..20 bytes under a non-extensible PER
 * constraint. An empty value or a 21-byte value lies outside that range.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1OctetStringType;

public class PtActivationData extends Asn1OctetStringType {
	
	public PtActivationData() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PtActivationData)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	@Override
	public long getLowerSize() {
		return 1;
	}
	@Override
	public String getTypeName() {
		return "PtActivationData";
	}
	@Override
	public long getUpperSize() {
		return 20;
	}	
	
}
