package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.dsrc.LaneConnectionID;
import org.solsavan.generated.dsrc.NodeSetXY;

/**
 * Sequence of two mandatory components: nodes at index 0 and connectionID at index 1. Nothing is
 * marked optional, so there is no presence-bit descriptor.
 */
public class ConnectionTrajectory_addGrpC extends Asn1SequenceType {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public ConnectionTrajectory_addGrpC(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__initialize</code>.
	 */
	protected void __initialize(){

		// Two components and none marked optional, so both must be set for a complete value.
		__initializeComponents(2);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Creates the component on first access and stores it. Later calls reuse it, and an index
		// outside 0..1 gives null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _nodes();
				__setComponentTypeInstance(0, asn1Type);
			}
			return asn1Type;
		}
		case 1:
		{
			Asn1Type asn1Type = getAsn1Type(1);
			if (asn1Type == null){
				asn1Type = new _connectionID();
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
		// Instances of other types are unequal whatever their content.
		if (!(obj instanceof ConnectionTrajectory_addGrpC)){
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
		return "ConnectionTrajectory-addGrpC";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so the type admits additions beyond its two root components.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type ConnectionTrajectory-addGrpC.
	 */
	public static class _nodes extends NodeSetXY {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name "nodes".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "nodes";
		}
	}

	/**
	 * This class defines a component used in type ConnectionTrajectory-addGrpC.
	 */
	public static class _connectionID extends LaneConnectionID {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name
			// "connectionID".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "connectionID";
		}
	}
}
