/*
 * Models a sequence holding one mandatory LightBarSirenInUse component at index 0, which is
 * created lazily by __instantiateTypeByIndex and named "lightBarSirenInUse" through its nested
 * subclass.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class RescueContainer extends com.quavavo.asn1RT.type.Asn1SequenceType {
	@Override
	protected void __initialize() {
		__initializeComponents(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// The instance is created only when getAsn1Type gives null and is registered with
		// __setComponentTypeInstance; any other index returns null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_lightBarSirenInUse = getAsn1Type(0);
			if (__result_lightBarSirenInUse == null) {
				__result_lightBarSirenInUse = new org.solsavan.generated.cam_pdu_descriptions.RescueContainer._lightBarSirenInUse();
				__setComponentTypeInstance(0, __result_lightBarSirenInUse);
			}
			return __result_lightBarSirenInUse;
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.RescueContainer))
			return false;
		return super.equals(o);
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
		return "RescueContainer";
	}

	/**
	 * This nested type is declared separately from the one in EmergencyContainer, so
	 * RescueContainer._lightBarSirenInUse and EmergencyContainer._lightBarSirenInUse are distinct
	 * classes even though both extend LightBarSirenInUse.
	 */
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
