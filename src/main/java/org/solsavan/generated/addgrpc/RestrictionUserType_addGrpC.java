package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * Sequence with one optional component, emission, at index 0.
 */
public class RestrictionUserType_addGrpC extends Asn1SequenceType {

	/**
	 * One presence bit, matching the single component marked optional in __initialize.
	 */
	private BitString optDefDescriptor = new BitString(1);

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public RestrictionUserType_addGrpC(){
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

		__initializeComponents(1);
		// emission may be left absent, so an instance with nothing set is still complete.
		__setComponentIsOptional(0);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Creates emission on first access and stores it. Later calls reuse it, and other indexes
		// give null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _emission();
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
		// Objects of other types compare unequal whatever their content.
		if (!(obj instanceof RestrictionUserType_addGrpC)){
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
		return "RestrictionUserType-addGrpC";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so additions beyond emission are allowed.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type RestrictionUserType-addGrpC.
	 */
	public static class _emission extends EmissionType {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives "EmissionType" through the parent's getTypeName, while getTypeName here gives
			// "emission".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "emission";
		}
	}
}
