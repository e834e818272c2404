/*
 * Models a two-component sequence holding a latitude and a longitude. Both components are
 * mandatory, so no optional-bit descriptor is declared. The typed getters mark a component defined
 * and then fetch it through __instantiateTypeByIndex, which creates it on first use.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.Latitude;
import org.solsavan.generated.its_container.Longitude;

public class AbsolutePosition extends Asn1SequenceType {

	/**
	 * Must agree with the count given to __initializeComponents and with the indexes handled in
	 * __instantiateTypeByIndex.
	 */
	protected int __getNbRootComponents() {
		return 2;
	}

	protected void __initialize() {
		__initializeComponents(2);
	}

	public boolean equals(Object o) {
		if(!(o instanceof AbsolutePosition)) return false;
		return super.equals(o);
	}

	/**
	 * Returns the component already held at the index when getAsn1Type has one. Otherwise it
	 * builds the nested subtype and registers it, so later calls reuse the same instance. Any
	 * index other than 0 or 1 yields null.
	 */
	protected Asn1Type __instantiateTypeByIndex(int index) {
		Asn1Type __type = null;
		switch(index) {
		case 0:
			{		       
				 __type = getAsn1Type(0);
				 if(__type == null ) {
					 __type = new _latitude();
					 __setComponentTypeInstance(0,__type);
				 }	
				break;
			}
		case 1:
			{		       
				 __type = getAsn1Type(1);
				 if(__type == null ) {
					 __type = new _longitude();
					 __setComponentTypeInstance(1,__type);
				 }	
				break;
			}
		default:
			break;
		}
		return __type;
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public String getTypeName() {return "AbsolutePosition";}

	/**
	 * Subclasses only so the component reports its field name from getTypeName, while
	 * getReferenceTypeName still gives the parent type's name.
	 */
	public static class _latitude extends Latitude {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "latitude";}
	}

	public static class _longitude extends Longitude {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "longitude";}
	}

	public long getLatitude() {
		return getLatitudeValue().longValue();
	}

	/**
	 * Calls __setComponentIsDefined(0) before fetching, so even a read flags latitude as set.
	 */
	public _latitude getLatitudeValue() {
		__setComponentIsDefined(0);
		return (_latitude) __instantiateTypeByIndex(0); 
	}

	public long getLongitude() {
		return getLongitudeValue().longValue();
	}

	public _longitude getLongitudeValue() {
		__setComponentIsDefined(1);
		return (_longitude) __instantiateTypeByIndex(1); 
	}
}
