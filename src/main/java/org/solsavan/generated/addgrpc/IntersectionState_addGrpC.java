package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * Sequence with one optional component, activePrioritizations, at index 0.
 */
public class IntersectionState_addGrpC extends Asn1SequenceType {

	/**
	 * A single presence bit for the one optional component marked in __initialize.
	 */
	private BitString optDefDescriptor = new BitString(1);

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public IntersectionState_addGrpC(){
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
		// Index 0 may be absent, so an instance with nothing set is still a complete value.
		__setComponentIsOptional(0);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Creates the list component on first access and stores it, so later calls return the same
		// instance. Other indexes give null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _activePrioritizations();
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
		// Instances of other types are unequal before the base comparison runs.
		if (!(obj instanceof IntersectionState_addGrpC)){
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
		return "IntersectionState-addGrpC";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so additions beyond the single root component are allowed.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type IntersectionState-addGrpC.
	 */
	public static class _activePrioritizations extends PrioritizationResponseList {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the list type's name, while getTypeName gives the field name
			// "activePrioritizations".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "activePrioritizations";
		}
	}
}
