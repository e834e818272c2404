package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.its_container.Altitude;

/**
 * Sequence with a single mandatory component, altitude, at index 0.
 */
public class Position3D_addGrpC extends Asn1SequenceType {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public Position3D_addGrpC(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__initialize</code>.
	 */
	protected void __initialize(){

		// One component and nothing marked optional, so altitude must be set for a complete value.
		__initializeComponents(1);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Creates altitude on first access and stores it. Any other index gives null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _altitude();
				__setComponentTypeInstance(0, asn1Type);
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
		if (!(obj instanceof Position3D_addGrpC)){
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
		return 1;
	}

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "Position3D-addGrpC";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so additions beyond altitude are allowed.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type Position3D-addGrpC.
	 */
	public static class _altitude extends Altitude {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name "altitude".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "altitude";
		}
	}
}
