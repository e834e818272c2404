/*
 * Models a two-component sequence that pairs a GenerationDeltaTime value at index 0 with a
 * CamParameters structure at index 1; neither component is flagged optional. Each getter marks its
 * index defined and then takes the instance from __instantiateTypeByIndex, which builds it only on
 * first access. setGenerationDeltaTime is a shortcut that goes through that same getter.
 */
package org.solsavan.generated.cam_pdu_descriptions;

public class CoopAwareness extends com.quavavo.asn1RT.type.Asn1SequenceType {
	@Override
	protected void __initialize() {
		__initializeComponents(2);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int __componentIndex) {
		// An instance is built only when getAsn1Type gives null, and it is registered with
		// __setComponentTypeInstance before being returned; indices other than 0 and 1 give null.
		switch (__componentIndex) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type __result_generationDeltaTime = getAsn1Type(0);
			if (__result_generationDeltaTime == null) {
				__result_generationDeltaTime = new org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._generationDeltaTime();
				__setComponentTypeInstance(0, __result_generationDeltaTime);
			}
			return __result_generationDeltaTime;
		case 1:
			com.quavavo.asn1RT.type.Asn1Type __result_camParameters = getAsn1Type(1);
			if (__result_camParameters == null) {
				__result_camParameters = new org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._camParameters();
				__setComponentTypeInstance(1, __result_camParameters);
			}
			return __result_camParameters;
		}
		return null;
	}

	public void setGenerationDeltaTime(long __value) {
		// The value goes straight to setValue with no check here; the 0 to 65535 range is declared
		// in GenerationDeltaTime. Because the getter runs first, setting the value also marks
		// component 0 defined and creates it if needed.
		getGenerationDeltaTime().setValue(__value);
	}

	public org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._camParameters getCamParameters() {
		__setComponentIsDefined(1);
		return (org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._camParameters) __instantiateTypeByIndex(1);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof org.solsavan.generated.cam_pdu_descriptions.CoopAwareness))
			return false;
		return super.equals(o);
	}

	public org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._generationDeltaTime getGenerationDeltaTime() {
		__setComponentIsDefined(0);
		return (org.solsavan.generated.cam_pdu_descriptions.CoopAwareness._generationDeltaTime) __instantiateTypeByIndex(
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
		return "CoopAwareness";
	}

	public static class _camParameters extends org.solsavan.generated.cam_pdu_descriptions.CamParameters {
		@Override
		public String getReferenceTypeName() {
			// This resolves to CamParameters.getTypeName, so it yields "CamParameters" while
			// getTypeName gives "camParameters".
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "camParameters";
		}
	}

	public static class _generationDeltaTime extends org.solsavan.generated.cam_pdu_descriptions.GenerationDeltaTime {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "generationDeltaTime";
		}
	}
}
