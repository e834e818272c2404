/*
 * Three-slot record: slots 0 and 1 hold SemiAxisLength values and slot 2 a HeadingValue, each
 * through a nested subclass renamed after its field. Each getter marks its slot defined and
 * fetches it from __instantiateTypeByIndex, which creates the object once and stores it. Each
 * setter calls its getter, so setting a value both defines the slot and creates it when absent. No
 * slot is marked optional.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class PosConfidenceEllipse extends Asn1SequenceType {
	
	protected int __getNbRootComponents() {
		return 3;
	}
	
	protected void __initialize() {
		__initializeComponents(3);
	}
	
	/**
	 * Indices follow field order, not getter order: 0 is semiMajorConfidence, 1 is
	 * semiMinorConfidence and 2 is semiMajorOrientation. Any other index returns null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
		{
			Asn1Type type = getAsn1Type(0);
			if (type == null) {
				type = new _semiMajorConfidence();
				__setComponentTypeInstance(0, type);
			}
			return type;
		}
		case 1:
		{
			Asn1Type type = getAsn1Type(1);
			if (type == null) {
				type = new _semiMinorConfidence();
				__setComponentTypeInstance(1, type);
			}
			return type;
		}
		case 2:
		{
			Asn1Type type = getAsn1Type(2);
			if (type == null) {
				type = new _semiMajorOrientation();
				__setComponentTypeInstance(2, type);
			}
			return type;
		}
		default:
			break;
		}
		return null;
	}
	
	public void setSemiMajorConfidence(long value) {
		// For example, setSemiMajorConfidence(5) flags slot 0 defined, creates a
		// _semiMajorConfidence if none is stored, and then sets 5 on it.
		getSemiMajorConfidence().setValue(value);
	}
	
	public void setSemiMajorOrientation(long value) {
		getSemiMajorOrientation().setValue(value);
	}
	
	public void setSemiMinorConfidence(long value) {
		getSemiMinorConfidence().setValue(value);
	}
	
	public _semiMajorConfidence getSemiMajorConfidence() {
		__setComponentIsDefined(0);
		return (_semiMajorConfidence)__instantiateTypeByIndex(0);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PosConfidenceEllipse)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public _semiMajorOrientation getSemiMajorOrientation() {
		// Orientation lives in slot 2, even though this getter comes before the slot-1 getter.
		__setComponentIsDefined(2);
		return (_semiMajorOrientation)__instantiateTypeByIndex(2);
	}
	
	public _semiMinorConfidence getSemiMinorConfidence() {
		__setComponentIsDefined(1);
		return (_semiMinorConfidence)__instantiateTypeByIndex(1);
	}
	
	public String getTypeName() {
		return "PosConfidenceEllipse";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	/**
	 * The two SemiAxisLength subclasses differ only in getTypeName. getReferenceTypeName returns
	 * whatever SemiAxisLength reports.
	 */
	public static class _semiMajorConfidence extends SemiAxisLength {
		
		public String getTypeName() {
			return "semiMajorConfidence";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _semiMinorConfidence extends SemiAxisLength {
		
		public String getTypeName() {
			return "semiMinorConfidence";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	/**
	 * Inherits everything from HeadingValue except the two name methods.
	 */
	public static class _semiMajorOrientation extends HeadingValue {
		
		public String getTypeName() {
			return "semiMajorOrientation";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
