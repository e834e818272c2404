/*
 * Models a two-component ASN.1 sequence of seat and standing-place counts. Each count is an Int1,
 * so each is limited to 0 to 255. The nested subclasses only rename the Int1 type, and
 * __instantiateTypeByIndex creates a component on first access and caches it in the sequence for
 * reuse.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class PassengerCapacity extends Asn1SequenceType
{
	  
	public static class _numberOfSeats extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "numberOfSeats";
		}
	  };
	  
	public static class _numberOfStandingPlaces extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "numberOfStandingPlaces";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof PassengerCapacity)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * Index 0 is numberOfSeats and index 1 is numberOfStandingPlaces. Indices past 1 return null,
 * consistent with the count of 2 given to __initializeComponents and __getNbRootComponents.
 */
protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _numberOfSeats();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _numberOfStandingPlaces();
				__setComponentTypeInstance(1, __element);
			}

			return __element;
			
		}default:
	}
	return null;
}

protected void __initialize() {
	__initializeComponents(2);
}

protected int __getNbRootComponents() {
	return 2;
}

public String getTypeName() {
	return "PassengerCapacity";
}


}
