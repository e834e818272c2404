/*
 * Holds an integer with no named values, constrained to 0..134217727 under a non-extensible PER
 * constraint.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class ProtectedZoneID extends Asn1IntegerType {
		
	public ProtectedZoneID() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ProtectedZoneID)) {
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
	public long getLowerBound() {
		return 0;
	}
	@Override
	public String getTypeName() {
		return "ProtectedZoneID";
	}
	@Override
	public long getUpperBound() {
		return 134217727;
	}
	@Override
	public boolean isLowerBoundDefined() {
		return true;
	}
	@Override
	public boolean isUpperBoundDefined() {
		return true;
	}
		
	@Override
	protected boolean __isInRootValueSet() {
		// Repeats the bound getters inclusively: 134217727 passes, while 134217728 and any
		// negative value fail. The two places must change together.
		long value = this.longValue();
		return (0 <= value) && (value <= 134217727);
	}
}
