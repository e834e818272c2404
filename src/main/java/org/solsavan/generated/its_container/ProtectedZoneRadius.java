/*
 * Holds an integer in 1..255 whose PER constraint is marked extensible. Only the value 1 has a
 * name.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class ProtectedZoneRadius extends Asn1IntegerType {
	/**
	 * The single named number 1 maps to oneMeter. Other in-range values are valid but have no
	 * name.
	 */
	private static final long namedNumbers[] = {1};
	private static final String identifiers[] = {"oneMeter"};
		
	public ProtectedZoneRadius() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ProtectedZoneRadius)) {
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
		return true;
	}
	@Override
	public long getLowerBound() {
		return 1;
	}
	@Override
	public String getTypeName() {
		return "ProtectedZoneRadius";
	}
	@Override
	public long getUpperBound() {
		return 255;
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
	protected String[] __getIdentifierSet() {
		return identifiers;
	}
	@Override
	protected long[] __getNamedNumberSet() {
		return namedNumbers;
	}
	@Override
	protected boolean __isInRootValueSet() {
		// The lower bound is 1, so 0 falls outside the root set. That matches getLowerBound above.
		long value = this.longValue();
		return (1 <= value) && (value <= 255);
	}
}
