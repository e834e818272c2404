/*
 * Models an extensible sequence whose only component, a ProtectedCommunicationZonesRSU at index 0,
 * is optional. The component is created lazily by __instantiateTypeByIndex when first requested.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class RSUContainerHighFrequency extends com.quavavo.asn1RT.type.Asn1SequenceType {
	/**
	 * Length 1 matches the one optional component flagged in __initialize.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefDescriptor = new com.quavavo.asn1RT.util.BitString(1);

	@Override
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(1);
		__setComponentIsOptional(0);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// The component is built only when getAsn1Type gives null and is registered with
		// __setComponentTypeInstance; any index other than 0 returns null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_protectedCommunicationZonesRSU = getAsn1Type(0);
			if (__result_protectedCommunicationZonesRSU == null) {
				__result_protectedCommunicationZonesRSU = new org.solsavan.generated.cam_pdu_descriptions.RSUContainerHighFrequency._protectedCommunicationZonesRSU();
				__setComponentTypeInstance(0, __result_protectedCommunicationZonesRSU);
			}
			return __result_protectedCommunicationZonesRSU;
		}
		return null;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.RSUContainerHighFrequency))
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
		return "RSUContainerHighFrequency";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

	/**
	 * getReferenceTypeName gives the name from ProtectedCommunicationZonesRSU.getTypeName, while
	 * getTypeName gives the component name "protectedCommunicationZonesRSU".
	 */
	public static class _protectedCommunicationZonesRSU
			extends org.solsavan.generated.its_container.ProtectedCommunicationZonesRSU {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "protectedCommunicationZonesRSU";
		}
	}
}
