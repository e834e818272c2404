/*
 * Describes an ASN.1 SEQUENCE with three root components for the runtime's Asn1SequenceType, where
 * index 0 and index 2 are marked optional and index 1 is not. The runtime obtains each component
 * object through __instantiateTypeByIndex. That method builds the object on first request from a
 * nested subclass and stores it, so later requests return that same object. Each nested subclass
 * reports its field name as its type name and its parent type's name as its reference name.
 */
package org.solsavan.generated.cam_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.its_container.ClosedLanes;
import org.solsavan.generated.its_container.LightBarSirenInUse;
import org.solsavan.generated.its_container.RoadworksSubCauseCode;

/**
 * its-RoadWorksContainerBasic:
 *   Optional values: roadworksSubCauseCode, closedLanes.
 */
public class RoadWorksContainerBasic extends Asn1SequenceType{

	/**
	 * Its size, 2, equals the number of components flagged optional in __initialize (indices 0 and
	 * 2); the runtime reads it through __getRootOptDefDescriptor.
	 */
	private BitString rootOptDefBits;

	public RoadWorksContainerBasic() {
		rootOptDefBits = new BitString(2);


	}

	@Override
	protected BitString __getRootOptDefDescriptor() {
		return this.rootOptDefBits;
	}

	@Override
	protected int __getNbRootComponents() {
		return 3;
	}

	@Override
	protected void __initialize() {
		__initializeComponents(3);
		__setComponentIsOptional(0);
		__setComponentIsOptional(2);
	}

	@Override
	protected Asn1Type __instantiateTypeByIndex(int index) {
		// A stored instance is returned if present; otherwise a new nested-type object is created
		// and registered. For example, two calls with index 1 yield the same _lightBarSirenInUse
		// object. Any index outside 0 to 2 falls through to null.
		switch (index){
			case 0:
			{
				Asn1Type cmp = getAsn1Type(0);
				if(cmp == null){
					cmp = new _roadworksSubCauseCode();
					this.__setComponentTypeInstance(0, cmp);
				}
				return cmp;
			}
			case 1:
			{
				Asn1Type cmp = getAsn1Type(1);
				if(cmp == null){
					cmp = new _lightBarSirenInUse();
					this.__setComponentTypeInstance(1, cmp);
				}
				return cmp;
			}
			case 2:
			{
				Asn1Type cmp = getAsn1Type(2);
				if(cmp == null){
					cmp = new _closedLanes();
					this.__setComponentTypeInstance(2, cmp);
				}
				return cmp;
			}

		}

		return null;
	}

	@Override
	public String getTypeName() {
		return "RoadWorksContainerBasic";
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public boolean equals(Object o) {
		// The class check runs first, so an object of any other type is unequal before the base
		// comparison runs; subclasses such as SpecialVehicleContainer._roadWorksContainerBasic
		// still pass it.
		if(!(o instanceof RoadWorksContainerBasic)){
			return false;
		}else{
			return super.equals(o);
		}
	}

	/**
	 * getTypeName gives "roadworksSubCauseCode", while getReferenceTypeName gives
	 * RoadworksSubCauseCode's own type name through super.getTypeName().
	 */
	public static class _roadworksSubCauseCode extends RoadworksSubCauseCode{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "roadworksSubCauseCode";
		}
	}

	public static class _lightBarSirenInUse extends LightBarSirenInUse{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "lightBarSirenInUse";
		}
	}

	public static class _closedLanes extends ClosedLanes{


		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "closedLanes";
		}
	}



}
