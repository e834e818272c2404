package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import org.solsavan.generated.dsrc.NodeOffsetPointXY;

/**
 * Sequence of two optional components: vehicleToLanePositions at index 0 and rsuGNSSOffset at
 * index 1. Every index-based method here relies on that order.
 */
public class ConnectionManeuverAssist_addGrpC extends Asn1SequenceType {

	/**
	 * One presence bit per optional root component. The size 2 must match the two components
	 * marked optional in __initialize.
	 */
	private BitString optDefDescriptor = new BitString(2);

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public ConnectionManeuverAssist_addGrpC(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__getRootOptDefDescriptor</code>.
	 *
	 * @return BitString
	 */
	protected BitString __getRootOptDefDescriptor(){
		return optDefDescriptor;
	}

	/**
	 * Method <code>__initialize</code>.
	 */
	protected void __initialize(){

		// The count must equal __getNbRootComponents. Only indexes set optional here may be absent
		// when encoding.
		__initializeComponents(2);
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Each component is created on first access and stored, so later calls return the same
		// instance. Any index other than 0 or 1 gives null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _vehicleToLanePositions();
				__setComponentTypeInstance(0, asn1Type);
			}
			return asn1Type;
		}
		case 1:
		{
			Asn1Type asn1Type = getAsn1Type(1);
			if (asn1Type == null){
				asn1Type = new _rsuGNSSOffset();
				__setComponentTypeInstance(1, asn1Type);
			}
			return asn1Type;
		}
		default:
		{
			return null;
		}
		}
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		// Objects of any other type compare unequal before the base comparison runs.
		if (!(obj instanceof ConnectionManeuverAssist_addGrpC)){
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Method <code>getReferenceTypeName</code>.
	 *
	 * @return String
	 */
	public String getReferenceTypeName(){
		// Takes the base class's name, not the hyphenated name returned by getTypeName.
		return super.getTypeName();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Base methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__getNbRootComponents</code>.
	 *
	 * @return int
	 */
	protected int __getNbRootComponents(){
		return 2;
	}

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "ConnectionManeuverAssist-addGrpC";
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type ConnectionManeuverAssist-addGrpC.
	 */
	public static class _vehicleToLanePositions extends VehicleToLanePositionList {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives this component's field
			// name.
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "vehicleToLanePositions";
		}
	}

	/**
	 * This class defines a component used in type ConnectionManeuverAssist-addGrpC.
	 */
	public static class _rsuGNSSOffset extends NodeOffsetPointXY {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name
			// "rsuGNSSOffset".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "rsuGNSSOffset";
		}
	}
}
