/*
 * DecentralizedEnvironmentalNotificationMessage is a sequence of four containers: a mandatory
 * management at index 0, then situation, location and alacarte at indexes 1 to 3, all optional.
 * Each container is a nested subclass that renames a container type, built lazily by
 * __instantiateTypeByIndex and registered with __setComponentTypeInstance. The init methods mark
 * an index defined and return its instance, and the has methods read that defined flag.
 */
package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class DecentralizedEnvironmentalNotificationMessage extends Asn1SequenceType {

	public static class _management extends ManagementContainer {

		public String getTypeName() {
			return "management";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _situation extends SituationContainer {

		public String getTypeName() {
			return "situation";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _location extends LocationContainer {

		public String getTypeName() {
			return "location";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	public static class _alacarte extends AlacarteContainer {

		public String getTypeName() {
			return "alacarte";
		}

		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}

	/**
	 * Three bits for the three optional components, indexes 1 to 3. Management at index 0 is not
	 * marked optional, so four components share only three bits.
	 */
	private BitString optionalDefinedBits = new BitString(3);

	@Override
	protected int __getNbRootComponents() {
		return 4;
	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optionalDefinedBits;
	}

	public String getTypeName() {
		return "DecentralizedEnvironmentalNotificationMessage";
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	protected void __initialize() {
		__initializeComponents(4);
		__setComponentIsOptional(1);
		__setComponentIsOptional(2);
		__setComponentIsOptional(3);
	}

	/**
	 * Indexes outside 0..3 fall to default and return null, and a non-null result from getAsn1Type
	 * is returned as is.
	 */
	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 3:
			Asn1Type _componentType3 = getAsn1Type(3);
			if (_componentType3 == null) {
				_componentType3 = new _alacarte();
				__setComponentTypeInstance(3, _componentType3);
			}
			return _componentType3;

		case 2:
			Asn1Type _componentType2 = getAsn1Type(2);
			if (_componentType2 == null) {
				_componentType2 = new _location();
				__setComponentTypeInstance(2, _componentType2);
			}
			return _componentType2;

		case 1:
			Asn1Type _componentType1 = getAsn1Type(1);
			if (_componentType1 == null) {
				_componentType1 = new _situation();
				__setComponentTypeInstance(1, _componentType1);
			}
			return _componentType1;

		case 0:
			Asn1Type _componentType0 = getAsn1Type(0);
			if (_componentType0 == null) {
				_componentType0 = new _management();
				__setComponentTypeInstance(0, _componentType0);
			}
			return _componentType0;

		default:
			return null;
		}
	}

	@Override
	public boolean equals(Object testedObject) {
		if (!(testedObject instanceof DecentralizedEnvironmentalNotificationMessage)) {
			return false;
		}
		return super.equals(testedObject);
	}

	/**
	 * True only once index 3 has been marked defined, for example by initAlacarte.
	 */
	public boolean hasAlacarte() {
		return __isComponentDefined(3);
	}

	public boolean hasLocation() {
		return __isComponentDefined(2);
	}

	/**
	 * The defined flag is set before instantiation, so hasAlacarte returns true even if the
	 * returned container is never filled.
	 */
	public _alacarte initAlacarte() {
		__setComponentIsDefined(3);
		return (_alacarte) this.__instantiateTypeByIndex(3);
	}

	public _location initLocation() {
		__setComponentIsDefined(2);
		return (_location) this.__instantiateTypeByIndex(2);
	}

	/**
	 * Management is not optional, yet it still goes through the same mark-defined-then-instantiate
	 * steps as the optional containers.
	 */
	public _management initManagement() {
		__setComponentIsDefined(0);
		return (_management) this.__instantiateTypeByIndex(0);
	}

	public _situation initSituation() {
		__setComponentIsDefined(1);
		return (_situation) this.__instantiateTypeByIndex(1);
	}
}
