/*
 * Two-slot record: slot 0 is a DeltaReferencePosition and slot 1 a PathDeltaTime, each wrapped in
 * a nested subclass that reports its field name. __initialize marks slot 1 optional. Slots are
 * built lazily by __instantiateTypeByIndex, and getPathPosition marks slot 0 defined before
 * fetching it.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class PathPoint extends Asn1SequenceType {
	/**
	 * One bit, matching the single optional slot. It reaches the base class through
	 * __getRootOptDefDescriptor, and each instance has its own BitString.
	 */
	private BitString rootOptDefBits = new BitString(1);
	
	protected int __getNbRootComponents() {
		return 2;
	}
	
	protected BitString __getRootOptDefDescriptor() {
		return rootOptDefBits;
	}
	
	protected void __initialize() {
		__initializeComponents(2);
		// Only index 1 is flagged optional, and only after both slots are set up, so slot 0 stays
		// mandatory.
		__setComponentIsOptional(1);
	}
	
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
		{
			// A slot's object is created on the first request and stored, and then reused. Indices
			// other than 0 and 1 return null.
			Asn1Type type = getAsn1Type(0);
			if (type == null) {
				type = new _pathPosition();
				__setComponentTypeInstance(0, type);
			}
			return type;
		}
		case 1:
		{
			Asn1Type type = getAsn1Type(1);
			if (type == null) {
				type = new _pathDeltaTime();
				__setComponentTypeInstance(1, type);
			}
			return type;
		}
		default:
			break;
		}
		return null;
	}
	
	public _pathPosition getPathPosition() {
		__setComponentIsDefined(0);
		return (_pathPosition)__instantiateTypeByIndex(0);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PathPoint)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PathPoint";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	public static class _pathPosition extends DeltaReferencePosition {
		
		public String getTypeName() {
			return "pathPosition";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _pathDeltaTime extends PathDeltaTime {
		
		public String getTypeName() {
			return "pathDeltaTime";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
