/*
 * Models a four-component sequence in which components 0 and 1 are required and components 2 and 3
 * are optional. Each component is held as an instance of a nested subclass that keeps its parent
 * type and only renames it. A caller reaches a component through its getter, which first marks
 * that index defined and then asks __instantiateTypeByIndex for the instance, so each object is
 * built lazily on first access. The optional flags set in __initialize, the two-bit descriptor and
 * the count of four from __getNbRootComponents all describe the same layout and must change
 * together.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class CamParameters extends com.quavavo.asn1RT.type.Asn1SequenceType {
	/**
	 * Holds one bit per optional root component; its length of 2 equals the two
	 * __setComponentIsOptional calls in __initialize.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefDescriptor = new com.quavavo.asn1RT.util.BitString(2);

	@Override
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		// Only indices 2 and 3 are flagged optional below, so 0 and 1 stay mandatory.
		__initializeComponents(4);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// Each case looks up the existing instance with getAsn1Type and creates the nested
		// subclass only when that gives null, handing the new object to __setComponentTypeInstance
		// before returning it; any index outside 0 to 3 falls through to null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_basicContainer = getAsn1Type(0);
			if (__result_basicContainer == null) {
				__result_basicContainer = new org.solsavan.generated.cam_pdu_descriptions.CamParameters._basicContainer();
				__setComponentTypeInstance(0, __result_basicContainer);
			}
			return __result_basicContainer;
		case 1:
			com.quavavo.asn1RT.type.Asn1Type __result_highFrequencyContainer = getAsn1Type(1);
			if (__result_highFrequencyContainer == null) {
				__result_highFrequencyContainer = new org.solsavan.generated.cam_pdu_descriptions.CamParameters._highFrequencyContainer();
				__setComponentTypeInstance(1, __result_highFrequencyContainer);
			}
			return __result_highFrequencyContainer;
		case 2:
			com.quavavo.asn1RT.type.Asn1Type __result_lowFrequencyContainer = getAsn1Type(2);
			if (__result_lowFrequencyContainer == null) {
				__result_lowFrequencyContainer = new org.solsavan.generated.cam_pdu_descriptions.CamParameters._lowFrequencyContainer();
				__setComponentTypeInstance(2, __result_lowFrequencyContainer);
			}
			return __result_lowFrequencyContainer;
		case 3:
			com.quavavo.asn1RT.type.Asn1Type __result_specialVehicleContainer = getAsn1Type(3);
			if (__result_specialVehicleContainer == null) {
				__result_specialVehicleContainer = new org.solsavan.generated.cam_pdu_descriptions.CamParameters._specialVehicleContainer();
				__setComponentTypeInstance(3, __result_specialVehicleContainer);
			}
			return __result_specialVehicleContainer;
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		// A CoopAwareness._camParameters instance passes this check because it is a subclass, so
		// the comparison goes on in super.equals.
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.CamParameters))
			return false;
		return super.equals(o);
	}

	/**
	 * Every getter here sets the defined flag before fetching the instance, so for the optional
	 * components 2 and 3 merely reading them through getLowFrequencyContainer or
	 * getSpecialVehicleContainer marks them defined.
	 */
	public org.solsavan.generated.cam_pdu_descriptions.CamParameters._basicContainer getBasicContainer() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.CamParameters._basicContainer) __instantiateTypeByIndex(0);
	}

	public org.solsavan.generated.cam_pdu_descriptions.CamParameters._highFrequencyContainer getHighFrequencyContainer() {
		__setComponentIsDefined(1);
		return (org.solsavan.generated.cam_pdu_descriptions.CamParameters._highFrequencyContainer) __instantiateTypeByIndex(
				1);
	}

	public org.solsavan.generated.cam_pdu_descriptions.CamParameters._lowFrequencyContainer getLowFrequencyContainer() {
		__setComponentIsDefined(2);
		return (org.solsavan.generated.cam_pdu_descriptions.CamParameters._lowFrequencyContainer) __instantiateTypeByIndex(
				2);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public org.solsavan.generated.cam_pdu_descriptions.CamParameters._specialVehicleContainer getSpecialVehicleContainer() {
		__setComponentIsDefined(3);
		return (org.solsavan.generated.cam_pdu_descriptions.CamParameters._specialVehicleContainer) __instantiateTypeByIndex(
				3);
	}

	@Override
	protected int __getNbRootComponents() {
		return 4;
	}

	@Override
	public String getTypeName() {
		return "CamParameters";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * Each nested class changes only names: getTypeName gives the component name, and
	 * getReferenceTypeName gives the name that the parent type's getTypeName returns.
	 */
	public static class _basicContainer extends org.solsavan.generated.cam_pdu_descriptions.BasicContainer {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "basicContainer";
		}
	}

	public static class _highFrequencyContainer
			extends org.solsavan.generated.cam_pdu_descriptions.HighFrequencyContainer {
		/**
		 * This resolves to HighFrequencyContainer.getTypeName, so it yields
		 * "HighFrequencyContainer" while getTypeName below gives "highFrequencyContainer".
		 */
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "highFrequencyContainer";
		}
	}

	public static class _lowFrequencyContainer extends org.solsavan.generated.cam_pdu_descriptions.LowFrequencyContainer {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "lowFrequencyContainer";
		}
	}

	public static class _specialVehicleContainer
			extends org.solsavan.generated.cam_pdu_descriptions.SpecialVehicleContainer {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "specialVehicleContainer";
		}
	}
}
