/*
 * Models an extensible choice with a single root alternative, a BasicVehicleContainerLowFrequency
 * at index 0. The alternative is created on first request and reached through
 * getBasicVehicleContainerLowFrequency, which marks the index defined before fetching it.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class LowFrequencyContainer extends com.quavavo.asn1RT.type.Asn1ChoiceType {
	@Override
	protected void __initialize() {
		__initializeComponents(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// The instance is built only when getAsn1Type gives null and is registered with
		// __setComponentTypeInstance; any index other than 0 returns null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_basicVehicleContainerLowFrequency = getAsn1Type(0);
			if (__result_basicVehicleContainerLowFrequency == null) {
				__result_basicVehicleContainerLowFrequency = new org.solsavan.generated.cam_pdu_descriptions.LowFrequencyContainer._basicVehicleContainerLowFrequency();
				__setComponentTypeInstance(0, __result_basicVehicleContainerLowFrequency);
			}
			return __result_basicVehicleContainerLowFrequency;
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.LowFrequencyContainer))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.LowFrequencyContainer._basicVehicleContainerLowFrequency getBasicVehicleContainerLowFrequency() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.LowFrequencyContainer._basicVehicleContainerLowFrequency) __instantiateTypeByIndex(
				0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 1;
	}

	@Override
	public String getTypeName() {
		return "LowFrequencyContainer";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * getReferenceTypeName gives the parent's type name from
	 * BasicVehicleContainerLowFrequency.getTypeName, and getTypeName gives the component name
	 * "basicVehicleContainerLowFrequency".
	 */
	public static class _basicVehicleContainerLowFrequency
			extends org.solsavan.generated.cam_pdu_descriptions.BasicVehicleContainerLowFrequency {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "basicVehicleContainerLowFrequency";
		}
	}
}
