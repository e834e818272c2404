/*
 * Models a two-slot record: slot 0 holds a LongitudinalAccelerationValue and slot 1 an
 * AccelerationConfidence, each through a nested subclass that only renames it. Each getter marks
 * its slot defined and then fetches it through __instantiateTypeByIndex, which builds the slot's
 * object on first use. Each setter goes through its getter, so setting a value also defines the
 * slot and creates it when absent.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class LongitudinalAcceleration extends Asn1SequenceType {
	
	protected int __getNbRootComponents() {
		return 2;
	}
	
	protected void __initialize() {
		__initializeComponents(2);
	}
	
	/**
	 * A newly built object is stored with __setComponentTypeInstance, so later calls find it
	 * through getAsn1Type instead of building another. Any index other than 0 or 1 falls through
	 * to null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
		{
			Asn1Type type = getAsn1Type(0);
			if (type == null) {
				type = new _longitudinalAccelerationValue();
				__setComponentTypeInstance(0, type);
			}
			return type;
		}
		case 1:
		{
			Asn1Type type = getAsn1Type(1);
			if (type == null) {
				type = new _longitudinalAccelerationConfidence();
				__setComponentTypeInstance(1, type);
			}
			return type;
		}
		default:
			break;
		}
		return null;
	}
	
	public void setLongitudinalAccelerationConfidence(long value) {
		getLongitudinalAccelerationConfidence().setValue(value);
	}
	
	public void setLongitudinalAccelerationValue(long value) {
		getLongitudinalAccelerationValue().setValue(value);
	}
	
	public _longitudinalAccelerationConfidence getLongitudinalAccelerationConfidence() {
		// The slot is flagged defined before it is fetched, so even a call that only reads the
		// confidence counts it as set.
		__setComponentIsDefined(1);
		return (_longitudinalAccelerationConfidence)__instantiateTypeByIndex(1);
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof LongitudinalAcceleration)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public _longitudinalAccelerationValue getLongitudinalAccelerationValue() {
		__setComponentIsDefined(0);
		return (_longitudinalAccelerationValue)__instantiateTypeByIndex(0);
	}
	
	public String getTypeName() {
		return "LongitudinalAcceleration";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	/**
	 * Differs from its parent only in getTypeName, which reports the field name.
	 * getReferenceTypeName reports whatever LongitudinalAccelerationValue itself reports.
	 */
	public static class _longitudinalAccelerationValue extends LongitudinalAccelerationValue {
		
		public String getTypeName() {
			return "longitudinalAccelerationValue";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
	
	public static class _longitudinalAccelerationConfidence extends AccelerationConfidence {
		
		public String getTypeName() {
			return "longitudinalAccelerationConfidence";
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
