/*
 * Enumeration of twenty root values, 0 to 19, each paired by position with a goods class name;
 * isExtensible is not overridden here.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class DangerousGoodsBasic extends Asn1EnumeratedType {

	/**
	 * values[i] names identifiers[i]: for example, 6 is "flammableGases" and 19 is
	 * "miscellaneousDangerousSubstances". Both arrays must stay the same length.
	 */
	private static final long[] values = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19 };

	private static final String[] identifiers = { "explosives1", "explosives2", "explosives3", "explosives4",
			"explosives5", "explosives6", "flammableGases", "nonFlammableGases", "toxicGases", "flammableLiquids",
			"flammableSolids", "substancesLiableToSpontaneousCombustion",
			"substancesEmittingFlammableGasesUponContactWithWater", "oxidizingSubstances", "organicPeroxides",
			"toxicSubstances", "infectiousSubstances", "radioactiveMaterial", "corrosiveSubstances",
			"miscellaneousDangerousSubstances" };

	@Override
	protected String[] __getRootIdentifierSet() {
		return identifiers;
	}

	@Override
	protected long[] __getRootValueSet() {
		return values;
	}

	@Override
	public boolean equals(Object obj) {
		// The instanceof test also admits subclasses such as
		// DangerousGoodsExtended._dangerousGoodsType before deferring to the base comparison.
		if (!(obj instanceof DangerousGoodsBasic))
			return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "DangerousGoodsBasic";
	}

}
