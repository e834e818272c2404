/*
 * DENM is a two-component sequence pairing an ItsPduHeader at index 0 with the notification
 * message body at index 1. Neither component is marked optional in __initialize, and this class
 * declares no optional-bit descriptor. Components are created lazily by __instantiateTypeByIndex,
 * which reuses what getAsn1Type returns and registers a new instance only when that is null.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.ItsPduHeader;

public class DENM extends Asn1SequenceType {

	public static class _header extends ItsPduHeader {

		public String getTypeName() {
			return "header";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * getReferenceTypeName on this subclass returns
	 * "DecentralizedEnvironmentalNotificationMessage", the shown parent's type name.
	 */
	public static class _denm extends DecentralizedEnvironmentalNotificationMessage {

		public String getTypeName() {
			return "denm";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "DENM";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);

	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 1:
			Asn1Type _componentType1 = getAsn1Type(1);
			if (_componentType1 == null) {
				_componentType1 = new _denm();
				__setComponentTypeInstance(1, _componentType1);
			}
			return _componentType1;

		case 0:
			Asn1Type _componentType0 = getAsn1Type(0);
			if (_componentType0 == null) {
				_componentType0 = new _header();
				__setComponentTypeInstance(0, _componentType0);
			}
			return _componentType0;

		default:
			return null;
		}
	}

	@Override
	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof DENM)) {
			return false;
		}
		return super.equals(testedObject);
	}

	/**
	 * Marks index 1 defined, then returns the body instance so the caller can fill it in.
	 */
	public _denm initDenm() {
		__setComponentIsDefined(1);
		return (_denm) this.__instantiateTypeByIndex(1);
	}
}
