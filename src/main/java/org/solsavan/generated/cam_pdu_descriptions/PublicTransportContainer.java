/*
 * Models a two-component sequence with a required EmbarkationStatus at index 0 and an optional
 * PtActivation at index 1. Both getters mark their index defined and then fetch the instance from
 * __instantiateTypeByIndex, which creates it on first request. setEmbarkationStatus goes through
 * the first getter. The one-bit descriptor matches the single optional flag set in __initialize.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class PublicTransportContainer extends com.quavavo.asn1RT.type.Asn1SequenceType {
	/**
	 * Length 1, for the single optional component at index 1.
	 */
	private com.quavavo.asn1RT.util.BitString rootOptDefDescriptor = new com.quavavo.asn1RT.util.BitString(1);

	@Override
	protected com.quavavo.asn1RT.util.BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);
		__setComponentIsOptional(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// Instances are created only when getAsn1Type gives null and are registered with
		// __setComponentTypeInstance; indices other than 0 and 1 return null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_embarkationStatus = getAsn1Type(0);
			if (__result_embarkationStatus == null) {
				__result_embarkationStatus = new org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._embarkationStatus();
				__setComponentTypeInstance(0, __result_embarkationStatus);
			}
			return __result_embarkationStatus;
		case 1:
			com.quavavo.asn1RT.type.Asn1Type __result_ptActivation = getAsn1Type(1);
			if (__result_ptActivation == null) {
				__result_ptActivation = new org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._ptActivation();
				__setComponentTypeInstance(1, __result_ptActivation);
			}
			return __result_ptActivation;
		}
		return null;
	}

	public void setEmbarkationStatus(boolean __value) {
		// The boolean is stored with setValue after the getter has marked component 0 defined and
		// created it if needed.
		getEmbarkationStatus().setValue(__value);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._embarkationStatus getEmbarkationStatus() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._embarkationStatus) __instantiateTypeByIndex(
				0);
	}

	public org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._ptActivation getPtActivation() {
		// Calling this getter marks the optional component 1 defined even if the caller only reads
		// it, because the flag is set before the instance is fetched.
		__setComponentIsDefined(1);
		return (org.solsavan.generated.cam_pdu_descriptions.PublicTransportContainer._ptActivation) __instantiateTypeByIndex(
				1);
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
		return "PublicTransportContainer";
	}

	public static class _embarkationStatus extends org.solsavan.generated.its_container.EmbarkationStatus {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "embarkationStatus";
		}
	}

	public static class _ptActivation extends org.solsavan.generated.its_container.PtActivation {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "ptActivation";
		}
	}
}
