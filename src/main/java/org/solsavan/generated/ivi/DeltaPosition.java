/*
 * Models a two-part ASN.1 sequence holding a latitude offset and a longitude offset. Each part is
 * created lazily by index through __instantiateTypeByIndex, and the public getters mark a part as
 * defined before returning it. The two value getters build on those getters, so reading a number
 * also creates and marks its part.
 */
package org.solsavan.generated.ivi;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.DeltaLatitude;
import org.solsavan.generated.its_container.DeltaLongitude;

public class DeltaPosition extends Asn1SequenceType {


	//========Components=====
	/*         deltaLatitude */
	//		deltaLongitude
	//========================


	public static class _deltaLatitude extends DeltaLatitude {

		@Override
		public String getTypeName() {
			return "deltaLatitude";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} /*End of type deltaLatitude*/

	public static class _deltaLongitude extends DeltaLongitude {

		@Override
		public String getTypeName() {
			return "deltaLongitude";
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	} /*End of type deltaLongitude*/

	/**
	 * Neither component calls __setComponentIsOptional, so both count as mandatory; index 0 is
	 * latitude and index 1 is longitude.
	 */
	protected void __initialize() {
		__initializeComponents(2);

		//Component deltaLatitude
		//Id: 0
		//Optional : false
		//Default : false

		//Component deltaLongitude
		//Id: 1
		//Optional : false
		//Default : false

	}

	/**
	 * Returns the stored instance for an index when one exists and otherwise creates and stores a
	 * new one, so repeated calls share one object; indexes other than 0 and 1 yield null.
	 */
	protected Asn1Type __instantiateTypeByIndex( int p_compoIndex) {
		Asn1Type __type = null;
		switch( p_compoIndex) {

		case 0:
			//Initialization of AnonymousType for getDeltaLatitude
			__type = (Asn1Type) getAsn1Type(0);
			if (__type == null) {
				__type = new _deltaLatitude();
				__setComponentTypeInstance(0,__type);
			}
			break;

		case 1:
			//Initialization of AnonymousType for getDeltaLongitude
			__type = (Asn1Type) getAsn1Type(1);
			if (__type == null) {
				__type = new _deltaLongitude();
				__setComponentTypeInstance(1,__type);
			}
			break;

		} //switch
		return __type;
	} //__instantiateTypeByIndex()

	/**
	 * Rejects anything that is not a DeltaPosition before deferring to the base comparison.
	 */
	public boolean equals(Object obj) {
		if (obj instanceof DeltaPosition == false) {
			return false;
		}
		return super.equals(obj);
	}


	/**
	 * Marks index 0 as defined even when the caller only reads, so a plain read makes the
	 * component count as present.
	 */
	public _deltaLatitude getDeltaLatitude(){
		this.__setComponentIsDefined(0);
		return (_deltaLatitude) this.__instantiateTypeByIndex(0);
	}

	public _deltaLongitude getDeltaLongitude(){
		this.__setComponentIsDefined(1);
		return (_deltaLongitude) this.__instantiateTypeByIndex(1);
	}

	/**
	 * Goes through getDeltaLatitude, so reading the number also creates and marks the latitude
	 * component.
	 */
	public long getDeltaLatitudeValue() {
		return getDeltaLatitude().longValue();
	}

	public long getDeltaLongitudeValue() {
		return getDeltaLongitude().longValue();
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	protected int __getNbRootComponents() {
		return 2;
	}

	public String getTypeName() {
		return "DeltaPosition";
	}
} /*End of class DeltaPosition*/
