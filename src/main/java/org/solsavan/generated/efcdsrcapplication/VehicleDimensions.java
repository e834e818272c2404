/*
 * Models a three-component ASN.1 sequence of overall vehicle length, height and width, each an
 * Int1, so every dimension lies in 0 to 255. Each nested subclass only overrides its type names.
 * __instantiateTypeByIndex builds a component the first time its index is requested and registers
 * it, so the same object is returned afterwards. The component count of 3 in __initialize and
 * __getNbRootComponents agrees with the switch cases.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class VehicleDimensions extends Asn1SequenceType
{
	  
	public static class _vehicleHeigthOverall extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleHeigthOverall";
		}
	  };
	  
	public static class _vehicleLengthOverall extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleLengthOverall";
		}
	  };
	  
	public static class _vehicleWidthOverall extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "vehicleWidthOverall";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof VehicleDimensions)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * The order is 0 length, 1 height, 2 width, which differs from the order in which the nested
 * classes are declared. Any other index returns null.
 */
protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _vehicleLengthOverall();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _vehicleHeigthOverall();
				__setComponentTypeInstance(1, __element);
			}

			return __element;
			
		}case 2:{
			
			Asn1Type __element = getAsn1Type(2);
			if(__element == null) {
				__element = new _vehicleWidthOverall();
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
	return "VehicleDimensions";
}


}
