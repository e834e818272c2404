/*
 * Pairs a curvature value in slot 0 with its confidence in slot 1, and neither slot is marked
 * optional. Components are created lazily on first access and then reused. Each getter flags its
 * slot as defined before returning it, and both setters go through the getters.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Curvature extends Asn1SequenceType {

	public static class _curvatureConfidence extends CurvatureConfidence {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "curvatureConfidence";
		}
	}

	public static class _curvatureValue extends CurvatureValue {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "curvatureValue";
		}
	}

	@Override
	protected void __initialize() {
		// No __setComponentIsOptional call follows, and no __getRootOptDefDescriptor override
		// exists here, unlike ClosedLanes and DangerousGoodsExtended.
		__initializeComponents(2);
	}

	/**
	 * Index 0 maps to _curvatureValue and index 1 to _curvatureConfidence, and the getters' casts
	 * rely on this mapping. Other indexes return null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type alreadyInstantiated = getAsn1Type(0);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _curvatureValue();
			__setComponentTypeInstance(0, componentType);
			return componentType;
		}
		case 1: {
			Asn1Type alreadyInstantiated = getAsn1Type(1);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _curvatureConfidence();
			__setComponentTypeInstance(1, componentType);
			return componentType;
		}
		}
		return null;
	}

	public void setCurvatureValue(long ref) {
		// Goes through the getter, so it also flags slot 0 as defined and builds the component on
		// the first call. The long is not checked here; CurvatureValue's __isInRootValueSet holds
		// the -30000..30001 range.
		getCurvatureValue().setValue(ref);
	}

	public void setCurvatureConfidence(int ref) {
		// Takes an int for an enumerated slot; for example, 7 lines up with "unavailable" in
		// CurvatureConfidence's value table.
		getCurvatureConfidence().setValue(ref);
	}

	public _curvatureConfidence getCurvatureConfidence() {
		__setComponentIsDefined(1);
		return (_curvatureConfidence) __instantiateTypeByIndex(1);
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Curvature))
			return false;
		return super.equals(obj);
	}

	public _curvatureValue getCurvatureValue() {
		__setComponentIsDefined(0);
		return (_curvatureValue) __instantiateTypeByIndex(0);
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
		return "Curvature";
	}

}
