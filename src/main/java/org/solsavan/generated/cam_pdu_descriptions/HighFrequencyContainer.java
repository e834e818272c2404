/*
 * Models an extensible choice between two alternatives: a BasicVehicleContainerHighFrequency at
 * index 0 and an RSUContainerHighFrequency at index 1. __instantiateTypeByIndex builds either
 * alternative lazily on request. getBasicVehicleContainerHighFrequency marks index 0 defined
 * before fetching it. Each alternative is a nested subclass that keeps the parent type and only
 * renames it.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class HighFrequencyContainer extends com.quavavo.asn1RT.type.Asn1ChoiceType {
	@Override
	protected void __initialize() {
		// The count of two alternatives matches __getNbRootComponents and the two cases below.
		__initializeComponents(2);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// An alternative is created only when getAsn1Type gives null and is registered with
		// __setComponentTypeInstance before being returned; indices other than 0 and 1 return
		// null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_basicVehicleContainerHighFrequency = getAsn1Type(0);
			if (__result_basicVehicleContainerHighFrequency == null) {
				__result_basicVehicleContainerHighFrequency = new org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer._basicVehicleContainerHighFrequency();
				__setComponentTypeInstance(0, __result_basicVehicleContainerHighFrequency);
			}
			return __result_basicVehicleContainerHighFrequency;
		case 1:
			com.quavavo.asn1RT.type.Asn1Type __result_rsuContainerHighFrequency = getAsn1Type(1);
			if (__result_rsuContainerHighFrequency == null) {
				__result_rsuContainerHighFrequency = new org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer._rsuContainerHighFrequency();
				__setComponentTypeInstance(1, __result_rsuContainerHighFrequency);
			}
			return __result_rsuContainerHighFrequency;
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer._basicVehicleContainerHighFrequency getBasicVehicleContainerHighFrequency() {
		// Reading through this getter also sets the defined flag for index 0, because the flag is
		// set before the instance is fetched.
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer._basicVehicleContainerHighFrequency) __instantiateTypeByIndex(
				0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	@Override
	public String getTypeName() {
		return "HighFrequencyContainer";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	public static class _basicVehicleContainerHighFrequency
			extends org.solsavan.generated.cam_pdu_descriptions.BasicVehicleContainerHighFrequency {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "basicVehicleContainerHighFrequency";
		}
	}

	/**
	 * getReferenceTypeName resolves to RSUContainerHighFrequency.getTypeName, giving
	 * "RSUContainerHighFrequency", while getTypeName gives "rsuContainerHighFrequency".
	 */
	public static class _rsuContainerHighFrequency
			extends org.solsavan.generated.cam_pdu_descriptions.RSUContainerHighFrequency {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "rsuContainerHighFrequency";
		}
	}
}
