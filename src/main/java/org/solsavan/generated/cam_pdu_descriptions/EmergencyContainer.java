/*
 * Models a three-component sequence whose first component, a LightBarSirenInUse value, is
 * required. Its incidentIndication component (a CauseCode) and its emergencyPriority component are
 * optional. Each component is built lazily by __instantiateTypeByIndex when first requested, and
 * getLightBarSirenInUse marks index 0 defined before fetching it. setLightBarSirenInUseBit writes
 * one bit through that getter. The two optional flags in __initialize match the two-bit descriptor
 * and the count of three from __getNbRootComponents.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class EmergencyContainer extends com.quavavo.asn1RT.type.Asn1SequenceType {
	/**
	 * Holds one bit per optional root component: length 2, for indices 1 and 2.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefDescriptor = new com.quavavo.asn1RT.util.BitString(2);

	@Override
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(3);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// Index 0 builds _lightBarSirenInUse, 1 builds _incidentIndication and 2 builds
		// _emergencyPriority, each only when getAsn1Type gives null. The new instance is
		// registered with __setComponentTypeInstance, and other indices return null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_lightBarSirenInUse = getAsn1Type(0);
			if (__result_lightBarSirenInUse == null) {
				__result_lightBarSirenInUse = new org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer._lightBarSirenInUse();
				__setComponentTypeInstance(0, __result_lightBarSirenInUse);
			}
			return __result_lightBarSirenInUse;
		case 1:
			com.quavavo.asn1RT.type.Asn1Type __result_incidentIndication = getAsn1Type(1);
			if (__result_incidentIndication == null) {
				__result_incidentIndication = new org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer._incidentIndication();
				__setComponentTypeInstance(1, __result_incidentIndication);
			}
			return __result_incidentIndication;
		case 2:
			com.quavavo.asn1RT.type.Asn1Type __result_emergencyPriority = getAsn1Type(2);
			if (__result_emergencyPriority == null) {
				__result_emergencyPriority = new org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer._emergencyPriority();
				__setComponentTypeInstance(2, __result_emergencyPriority);
			}
			return __result_emergencyPriority;
		}
		return null;
	}

	public void setLightBarSirenInUseBit(int __bit, boolean __value) {
		// The bit index and value go straight to set on the component, with no bound checked here.
		// For example, setLightBarSirenInUseBit(1, true) creates the component if needed, marks it
		// defined and calls set(1, true) on it.
		getLightBarSirenInUse().set(__bit, __value);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer._lightBarSirenInUse getLightBarSirenInUse() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.EmergencyContainer._lightBarSirenInUse) __instantiateTypeByIndex(
				0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected int __getNbRootComponents() {
		return 3;
	}

	@Override
	public String getTypeName() {
		return "EmergencyContainer";
	}

	public static class _emergencyPriority extends org.solsavan.generated.its_container.EmergencyPriority {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "emergencyPriority";
		}
	}

	/**
	 * This component reuses CauseCode, so getReferenceTypeName gives CauseCode's type name while
	 * getTypeName gives "incidentIndication".
	 */
	public static class _incidentIndication extends org.solsavan.generated.its_container.CauseCode {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "incidentIndication";
		}
	}

	public static class _lightBarSirenInUse extends org.solsavan.generated.its_container.LightBarSirenInUse {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "lightBarSirenInUse";
		}
	}
}
