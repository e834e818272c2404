/*
 * Defines an extensible sequence of seven lane properties: lane number, direction, validity, lane
 * type, type qualifier, status and width. Components 2, 4 and 6 (validity, qualifier and width)
 * are optional. __initialize declares the component count and the optional flags.
 * __instantiateTypeByIndex creates each component the first time its index is requested and stores
 * it, so later requests reuse the same object. Each component is a nested subclass of another type
 * that only changes the reported name to the field name, while getReferenceTypeName still returns
 * the parent type's own name.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.LanePosition;

public class LaneInformation extends Asn1SequenceType {

	/**
	 * Sized 3, matching the three components marked optional in __initialize.
	 */
	private BitString rootOptDefDescriptor = new BitString(3);

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefDescriptor;
	}

	@Override
	protected void __initialize() {
		// This count must agree with __getNbRootComponents and with the cases in
		// __instantiateTypeByIndex, which all use seven.
		__initializeComponents(7);
		__setComponentIsOptional(2);
		__setComponentIsOptional(4);
		__setComponentIsOptional(6);		
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Every case follows the same pattern: read the slot, and only if it is still null create
		// the matching nested type and register it, so a component keeps its value across calls.
		// For example, index 3 returns a _laneType built once, while an index outside 0 to 6 falls
		// through to null.
		switch (i) {
			case 0 :
				Asn1Type asn1Type = getAsn1Type(0);
				if(asn1Type == null) {
					asn1Type = new _laneNumber();
					__setComponentTypeInstance(0, asn1Type);
				}
				return asn1Type;
			case 1 :
				Asn1Type asn1Type2 = getAsn1Type(1);
				if(asn1Type2 == null) {
					asn1Type2 = new _direction();
					__setComponentTypeInstance(1, asn1Type2);
				}
				return asn1Type2;
			case 2 :
				Asn1Type asn1Type3 = getAsn1Type(2);
				if(asn1Type3 == null) {
					asn1Type3 = new _validity();
					__setComponentTypeInstance(2, asn1Type3);
				}
				return asn1Type3;
			case 3 :
				Asn1Type asn1Type4 = getAsn1Type(3);
				if(asn1Type4 == null) {
					asn1Type4 = new _laneType();
					__setComponentTypeInstance(3, asn1Type4);
				}
				return asn1Type4;
			case 4 :
				Asn1Type asn1Type5 = getAsn1Type(4);
				if(asn1Type5 == null) {
					asn1Type5 = new _laneTypeQualifier();
					__setComponentTypeInstance(4, asn1Type5);
				}
				return asn1Type5;
			case 5 :
				Asn1Type asn1Type6 = getAsn1Type(5);
				if(asn1Type6 == null) {
					asn1Type6 = new _laneStatus();
					__setComponentTypeInstance(5, asn1Type6);
				}
				return asn1Type6;
			case 6 :
				Asn1Type asn1Type7 = getAsn1Type(6);
				if(asn1Type7 == null) {
					asn1Type7 = new _laneWidth();
					__setComponentTypeInstance(6, asn1Type7);
				}
				return asn1Type7;
		}
		return null;
	}

	/**
	 * Accepts only LaneInformation instances, subclasses included, and leaves the comparison of
	 * the components to the base class.
	 */
	public boolean equals(Object obj) {
		if(!(obj instanceof LaneInformation)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 7;
	}

	public String getTypeName() {
		return "LaneInformation";
	}

	public boolean isExtensible() {
		return true;
	}

	/**
	 * The nested classes only override the reported name with the field name, for example
	 * "laneWidth", while getReferenceTypeName returns the name the parent type reports.
	 */
	public static class _laneWidth extends IVILaneWidth {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "laneWidth";
		}
	}

	public static class _laneStatus extends LaneStatus {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "laneStatus";
		}
	}

	public static class _laneTypeQualifier extends CompleteVehicleCharacteristics {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "laneTypeQualifier";
		}
	}

	public static class _laneType extends LaneType {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "laneType";
		}
	}

	public static class _validity extends DTM {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "validity";
		}
	}

	public static class _direction extends Direction {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "direction";
		}
	}

	public static class _laneNumber extends LanePosition {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		public String getTypeName() {
			return "laneNumber";
		}
	}
}
