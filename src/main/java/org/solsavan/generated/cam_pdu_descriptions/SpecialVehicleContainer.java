/*
 * Describes an extensible ASN.1 CHOICE over seven alternatives, each a nested subclass of a
 * container type from this package; for example, index 3 wraps RoadWorksContainerBasic under the
 * name roadWorksContainerBasic. __instantiateTypeByIndex creates each alternative lazily and
 * registers it so later calls reuse it. The typed getters first pass their index to
 * __setComponentIsDefined and then return that instance cast to its nested type.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1ChoiceType;
import com.quavavo.asn1RT.type.Asn1Type;

/**
 * its-SpecialVehicleContainer:
 */
public class SpecialVehicleContainer extends Asn1ChoiceType{


	public SpecialVehicleContainer() {


	}


	@Override
	protected int __getNbRootComponents() {
		// The count 7 must agree with __initializeComponents(7) and with switch cases 0 to 6.
		return 7;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(7);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {

		// Each case returns the registered alternative or creates and registers it; an index
		// outside 0 to 6 returns null.
		switch (index){
		case 0:
		{
			Asn1Type cmp = getAsn1Type(0);
			if(cmp == null){
				cmp = new _publicTransportContainer();
				this.__setComponentTypeInstance(0, cmp);
			}
			return cmp;
		}

		case 1:
		{
			Asn1Type cmp = getAsn1Type(1);
			if(cmp == null){
				cmp = new _specialTransportContainer();
				this.__setComponentTypeInstance(1, cmp);
			}
			return cmp;
		}

		case 2:
		{
			Asn1Type cmp = getAsn1Type(2);
			if(cmp == null){
				cmp = new _dangerousGoodsContainer();
				this.__setComponentTypeInstance(2, cmp);
			}
			return cmp;
		}

		case 3:
		{
			Asn1Type cmp = getAsn1Type(3);
			if(cmp == null){
				cmp = new _roadWorksContainerBasic();
				this.__setComponentTypeInstance(3, cmp);
			}
			return cmp;
		}

		case 4:
		{
			Asn1Type cmp = getAsn1Type(4);
			if(cmp == null){
				cmp = new _rescueContainer();
				this.__setComponentTypeInstance(4, cmp);
			}
			return cmp;
		}

		case 5:
		{
			Asn1Type cmp = getAsn1Type(5);
			if(cmp == null){
				cmp = new _emergencyContainer();
				this.__setComponentTypeInstance(5, cmp);
			}
			return cmp;
		}

		case 6:
		{
			Asn1Type cmp = getAsn1Type(6);
			if(cmp == null){
				cmp = new _safetyCarContainer();
				this.__setComponentTypeInstance(6, cmp);
			}
			return cmp;
		}


		}
		return null;
	}


	@Override
	public boolean isExtensible() {
		// Returning true reports the choice as extensible, yet __instantiateTypeByIndex can still
		// build only the seven root alternatives.
		return true;
	}

	@Override
	public String getTypeName() {
		return "SpecialVehicleContainer";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		if(!(o instanceof SpecialVehicleContainer)){
			return false;
		}else{
			return super.equals(o);
		}
	}


	/**
	 * Index 0 is passed to __setComponentIsDefined before the object is fetched, so calling this
	 * getter changes the choice's state rather than only reading it. The cast matches the class
	 * that case 0 creates.
	 */
	public _publicTransportContainer getPublicTransportContainer() {
		this.__setComponentIsDefined(0);
		return (_publicTransportContainer)__instantiateTypeByIndex(0);
	}


	/**
	 * The same pattern applies to index 2, whose case creates _dangerousGoodsContainer.
	 */
	public _dangerousGoodsContainer getDangerousGoodsContainer() {
		this.__setComponentIsDefined(2);
		return (_dangerousGoodsContainer)__instantiateTypeByIndex(2);
	}


	/**
	 * The same pattern applies to index 5, whose case creates _emergencyContainer.
	 */
	public _emergencyContainer getEmergencyContainer() {
		this.__setComponentIsDefined(5);
		return (_emergencyContainer)__instantiateTypeByIndex(5);
	}


	public static class _publicTransportContainer extends PublicTransportContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "publicTransportContainer";
		}
	}
	
	public static class _specialTransportContainer extends SpecialTransportContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "specialTransportContainer";
		}
	}
	
	public static class _dangerousGoodsContainer extends DangerousGoodsContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "dangerousGoodsContainer";
		}
	}

	/**
	 * getTypeName gives "roadWorksContainerBasic", while getReferenceTypeName, through
	 * super.getTypeName(), gives "RoadWorksContainerBasic" from the class in this package.
	 */
	public static class _roadWorksContainerBasic extends RoadWorksContainerBasic{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "roadWorksContainerBasic";
		}
	}

	public static class _rescueContainer extends RescueContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "rescueContainer";
		}
	}

	public static class _emergencyContainer extends EmergencyContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "emergencyContainer";
		}
	}

	public static class _safetyCarContainer extends SafetyCarContainer{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "safetyCarContainer";
		}
	}



}
