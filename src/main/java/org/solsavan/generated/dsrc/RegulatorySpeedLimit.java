/*
 * Holds a speed-limit kind and a speed as a two-component sequence, with neither component marked
 * optional. Each component getter flags its index as defined and then creates the nested wrapper
 * on first use. getTypeValue and getSpeed read the plain numbers through those getters.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class RegulatorySpeedLimit extends Asn1SequenceType {

	public int getTypeValue() {
		// Goes through getTypeComponent, so reading the value also flags component 0 as defined.
		return getTypeComponent().intValue();
	}

	public _speed getSpeedComponent() {
		__setComponentIsDefined(1);
		return (_speed) __instantiateTypeByIndex(1);
	}

	public _type getTypeComponent() {
		__setComponentIsDefined(0);
		return (_type) __instantiateTypeByIndex(0);
	}

	@Override
	protected void __initialize() {
		// Reserves two component slots and flags neither one optional.
		__initializeComponents(2);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof RegulatorySpeedLimit) {
			return super.equals(obj);
		}
		return false;
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int idx) {
		Asn1Type componentType = null;
		// Index 0 holds type and index 1 holds speed, and these must agree with the indexes the
		// getters pass, or their casts fail.
		switch (idx) {
		case 0:
			componentType = getAsn1Type(0);
			if (componentType == null) {
				componentType = new _type();
				__setComponentTypeInstance(0, componentType);
			}
			break;
		case 1:
			componentType = getAsn1Type(1);
			if (componentType == null) {
				componentType = new _speed();
				__setComponentTypeInstance(1, componentType);
			}
			break;
		}
		return componentType;
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	@Override
	public String getTypeName() {
		return "RegulatorySpeedLimit";
	}

	public long getSpeed() {
		// Has the same side effect as getTypeValue: component 1 becomes defined.
		return getSpeedComponent().longValue();
	}

	public static class _type extends SpeedLimitType {
		@Override
		public String getTypeName() {
			return "type";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _speed extends Velocity {
		@Override
		public String getTypeName() {
			return "speed";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
