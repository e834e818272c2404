/*
 * Models lane type as an integer from 0 to 31 whose constraint is not marked extensible. Twenty
 * named values run from traffic (0) to verge (19), held in two arrays of equal length in the same
 * order.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class LaneType extends Asn1IntegerType {

	private static final long[] namedNumbers = {0L, 1L, 2L, 3L, 4L, 5L, 6L, 7L, 8L, 9L, 10L, 11L, 12L, 13L, 14L, 15L, 16L, 17L, 18L, 19L};

	private static final String[] identifiers = {"traffic", "through", "reversible", "acceleration", "deceleration", "leftHandTurning", "rightHandTurning", "dedicatedVehicle", "bus", "taxi", "hov", "hot", "pedestrian", "bikeLane", "median", "striping", "trackedVehicle", "parking", "emergency", "verge"};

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
		long value = longValue();
		// Values 20 to 31 pass this range check even though they have no identifier, so 25 is in
		// the root set and 32 is not. Keep these limits in step with getLowerBound and
		// getUpperBound.
		return 0L <= value && value <= 31L;
	}

	public boolean equals(Object obj) {
		if(!(obj instanceof LaneType)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	public long getLowerBound() {
		return 0L;
	}

	public String getTypeName() {
		return "LaneType";
	}

	public long getUpperBound() {
		return 31L;
	}

	public boolean isLowerBoundDefined() {
		return true;
	}

	public boolean isUpperBoundDefined() {
		return true;
	}
}
