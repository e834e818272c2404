/*
 * Models a three-component sequence of latitude, longitude and altitude, all mandatory. Each
 * component is built on first request by __instantiateTypeByIndex and registered for reuse. No
 * typed getters are declared here, unlike the two-component position.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.Altitude;
import org.solsavan.generated.its_container.Latitude;
import org.solsavan.generated.its_container.Longitude;

public class AbsolutePositionWAltitude extends Asn1SequenceType {

	protected int __getNbRootComponents() {
		return 3;
	}

	protected void __initialize() {
		__initializeComponents(3);
	}

	public boolean equals(Object o) {
		if(!(o instanceof AbsolutePositionWAltitude)) return false;
		return super.equals(o);
	}

	/**
	 * The case order fixes the component order: 0 is latitude, 1 is longitude and 2 is altitude. A
	 * null from getAsn1Type triggers creation and registration. An index outside 0 to 2 returns
	 * null.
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
		case 2:
			{		       
				 __type = getAsn1Type(2);
				 if(__type == null ) {
					 __type = new _altitude();
					 __setComponentTypeInstance(2,__type);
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

	public String getTypeName() {return "AbsolutePositionWAltitude";}

	/**
	 * The nested classes only rename their parent types. getTypeName gives the field name, and
	 * getReferenceTypeName keeps the parent's name.
	 */
	public static class _altitude extends Altitude {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "altitude";}
	}

	public static class _longitude extends Longitude {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "longitude";}
	}

	public static class _latitude extends Latitude {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {return "latitude";}
	}
}
