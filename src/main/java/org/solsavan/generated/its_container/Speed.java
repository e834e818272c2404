/*
 * Models an ASN.1 sequence of two components, speedValue at index 0 and speedConfidence at index
 * 1. Components are created lazily by __instantiateTypeByIndex and reused afterwards. The item
 * getters mark a component defined before returning it. The setters and getSpeedValue go through
 * those getters, so any of them leaves the component marked defined.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class Speed extends Asn1SequenceType {

	/**
	 * The nested subclasses keep the parent constraints but report the component name as the type
	 * name, while getReferenceTypeName gives the parent type's name.
	 */
	public static class _speedConfidence extends SpeedConfidence {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "speedConfidence";
		}
	}

	public static class _speedValue extends SpeedValue {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "speedValue";
		}
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);
	}
	
	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	/**
	 * Returns the stored instance if one exists; otherwise it creates, stores and returns a new
	 * one. Any index other than 0 or 1 yields null.
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(final int index) {
		Asn1Type componentInstance = null;
		switch (index) {
			case 0:
				componentInstance = getAsn1Type(0);
				if (componentInstance == null) {
					componentInstance = new _speedValue();
					__setComponentTypeInstance(0, componentInstance);
				}
				break;
			case 1:
				componentInstance = getAsn1Type(1);
				if (componentInstance == null) {
					componentInstance = new _speedConfidence();
					__setComponentTypeInstance(1, componentInstance);
				}
				break;
		}
		return componentInstance;
	}

	public void setSpeedConfidence(long value) {
		getSpeedConfidenceItem().setValue(value);
	}

	public void setSpeedValue(long value) {
		getSpeedValueItem().setValue(value);
	}

	public long getSpeedValue() {
		return getSpeedValueItem().longValue();
	}

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof Speed) ) return false;
		return super.equals(obj);
	}

	public _speedConfidence getSpeedConfidenceItem() {
		__setComponentIsDefined(1);
		return (_speedConfidence)__instantiateTypeByIndex(1);
	}

	public _speedValue getSpeedValueItem() {
		__setComponentIsDefined(0);
		return (_speedValue)__instantiateTypeByIndex(0);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public String getTypeName() {
		return "Speed";
	}
}
