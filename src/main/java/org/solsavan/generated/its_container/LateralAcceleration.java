/*
 * Two-part record of a lateral acceleration value and its confidence, built from renamed
 * subclasses of LateralAccelerationValue and AccelerationConfidence. __instantiateTypeByIndex
 * creates each component on first use and caches it in its slot, returning the cached one
 * afterwards. No typed getters or setters are declared here.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class LateralAcceleration extends Asn1SequenceType {

	/**
	 * Renames the confidence component; getReferenceTypeName still returns the base
	 * AccelerationConfidence name.
	 */
	public static class _lateralAccelerationConfidence extends AccelerationConfidence {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "lateralAccelerationConfidence";
		}
	};

	public static class _lateralAccelerationValue extends LateralAccelerationValue {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "lateralAccelerationValue";
		}
	};

	public LateralAcceleration() {
	}

	protected void __initialize() {
		__initializeComponents(2);
	}

	/**
	 * Index 0 must stay the value and index 1 the confidence, matching the count 2 in __initialize
	 * and __getNbRootComponents. Other indices give null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type asn1Type = this.getAsn1Type(0);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _lateralAccelerationValue();
			this.__setComponentTypeInstance(0, asn1Type);
			return asn1Type;
		}
		case 1: {
			Asn1Type asn1Type = this.getAsn1Type(1);
			if (asn1Type != null) {
				return asn1Type;
			}
			asn1Type = new _lateralAccelerationConfidence();
			this.__setComponentTypeInstance(1, asn1Type);
			return asn1Type;
		}
		}
		return null;
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof LateralAcceleration)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "LateralAcceleration";
	}

}
