/*
 * Models a three-component ASN.1 sequence of vehicle weights: maximum laden weight, vehicle train
 * maximum weight and unladen weight. Each is an Int2 limited to 0 to 65535. The nested subclasses
 * rename the Int2 type for each field. __instantiateTypeByIndex lazily creates and stores each
 * component, so later lookups share it. The count of 3 used by __initializeComponents and
 * __getNbRootComponents agrees with the three switch cases.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class VehicleWeightLimits extends Asn1SequenceType
{
	  
	public static class _vehicleTrainMaximumWeight extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleTrainMaximumWeight";
		}
	  };
	  
	public static class _vehicleMaxLadenWeight extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleMaxLadenWeight";
		}
	  };
	  
	public static class _vehicleWeightUnladen extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleWeightUnladen";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof VehicleWeightLimits)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * Position 0 is vehicleMaxLadenWeight, 1 is vehicleTrainMaximumWeight and 2 is
 * vehicleWeightUnladen. This differs from the order in which the nested classes are declared, and
 * indices outside 0 to 2 yield null.
 */
protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _vehicleMaxLadenWeight();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _vehicleTrainMaximumWeight();
				__setComponentTypeInstance(1, __element);
			}

			return __element;
			
		}case 2:{
			
			Asn1Type __element = getAsn1Type(2);
			if(__element == null) {
				__element = new _vehicleWeightUnladen();
				__setComponentTypeInstance(2, __element);
			}

			return __element;
			
		}default:
	}
	return null;
}

protected void __initialize() {
	__initializeComponents(3);
}

protected int __getNbRootComponents() {
	return 3;
}

public String getTypeName() {
	return "VehicleWeightLimits";
}


}
