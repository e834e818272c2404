/*
 * Holds an integer in 0..255 under a non-extensible PER constraint, with names for values 0 to 4.
 * The bound getters and __isInRootValueSet each state the same range, so a changed bound must be
 * changed in both places.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class PostCrashSubCauseCode extends Asn1IntegerType {
	/**
	 * Pairs by index with identifiers, so 2 names accidentWithECallManuallyTriggered. Values 5 to
	 * 255 are in range but have no name.
	 */
	private static final long namedNumbers[] = {0,1,2,3,4};
	private static final String identifiers[] = {"unavailable","accidentWithoutECallTriggered","accidentWithECallManuallyTriggered","accidentWithECallAutomaticallyTriggered","accidentWithECallTriggeredWithoutAccessToCellularNetwork"};
			
	public PostCrashSubCauseCode() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PostCrashSubCauseCode)) {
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
		return "PostCrashSubCauseCode";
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
		long value = this.longValue();
		// Inclusive check on the stored long: 255 passes, while 256 or -1 fails.
		return (0 <= value) && (value <= 255);
	}
}
