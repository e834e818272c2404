/*
 * Models a two-slot extensible sequence in which slot 0 holds a hard-shoulder status and slot 1 a
 * driving-lane status, and only slot 0 is optional. __instantiateTypeByIndex builds component
 * objects lazily and hands them to the base class to cache. Callers reach a component through a
 * getter, which flags the slot as defined before returning it.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class ClosedLanes extends Asn1SequenceType {

	/**
	 * One bit, one per optional slot: __initialize marks only slot 0 as optional.
	 */
	private BitString optDefDescriptor = new BitString(1);

	public static class _drivingLaneStatus extends DrivingLaneStatus {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		/**
		 * Returns the field name, while getReferenceTypeName yields whatever DrivingLaneStatus
		 * reports as its own type name.
		 */
		public String getTypeName() {
			return "drivingLaneStatus";
		}
	}

	public static class _hardShoulderStatus extends HardShoulderStatus {
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return "hardShoulderStatus";
		}
	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return optDefDescriptor;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(2);
		// Index 0 is the hard-shoulder slot in __instantiateTypeByIndex, so hardShoulderStatus is
		// the optional one and drivingLaneStatus at index 1 stays mandatory.
		__setComponentIsOptional(0);
	}

	/**
	 * Returns the stored component for the index, creating and storing it on first use, so
	 * repeated calls yield the same object; any index other than 0 or 1 gives null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch (index) {
		case 0: {
			Asn1Type alreadyInstantiated = getAsn1Type(0);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _hardShoulderStatus();
			__setComponentTypeInstance(0, componentType);
			return componentType;
		}
		case 1: {
			Asn1Type alreadyInstantiated = getAsn1Type(1);
			if (alreadyInstantiated != null) {
				return alreadyInstantiated;
			}
			Asn1Type componentType = new _drivingLaneStatus();
			__setComponentTypeInstance(1, componentType);
			return componentType;
		}
		}
		return null;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof ClosedLanes))
			return false;
		return super.equals(obj);
	}

	public _drivingLaneStatus getDrivingLaneStatus() {
		// Flags slot 1 as defined before fetching it, so calling this getter alone marks
		// drivingLaneStatus defined even if nothing is then set.
		__setComponentIsDefined(1);
		return (_drivingLaneStatus) __instantiateTypeByIndex(1);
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
		return "ClosedLanes";
	}

	@Override
	public boolean isExtensible() {
		return true;
	}

}
