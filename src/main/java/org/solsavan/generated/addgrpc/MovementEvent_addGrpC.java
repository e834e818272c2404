package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

/**
 * Sequence with one optional component, stateChangeReason, at index 0.
 */
public class MovementEvent_addGrpC extends Asn1SequenceType {

	/**
	 * One presence bit for the optional stateChangeReason.
	 */
	private BitString optDefDescriptor = new BitString(1);

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public MovementEvent_addGrpC(){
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
		// stateChangeReason may be absent; hasStateChangeReason reports whether it is defined.
		__setComponentIsOptional(0);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Creates the component on first access and stores it. Other indexes give null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _stateChangeReason();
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
	 * Method <code>hasStateChangeReason</code>.
	 *
	 * @return boolean
	 */
	public boolean hasStateChangeReason(){
		// True once getStateChangeReason has been called, even if no value was assigned
		// afterwards.
		return __isComponentDefined(0);
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		if (!(obj instanceof MovementEvent_addGrpC)){
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Method <code>getStateChangeReason</code>.
	 *
	 * @return _stateChangeReason
	 */
	public _stateChangeReason getStateChangeReason(){

		// The component is marked defined before it is returned, so merely reading through this
		// getter makes it present when encoding.
		__setComponentIsDefined(0);
		return (_stateChangeReason) __instantiateTypeByIndex(0);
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
		return "MovementEvent-addGrpC";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so additions after stateChangeReason are allowed.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type MovementEvent-addGrpC.
	 */
	public static class _stateChangeReason extends ExceptionalCondition {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			// The field name; the referenced enumerated type name comes from getReferenceTypeName.
			return "stateChangeReason";
		}
	}
}
