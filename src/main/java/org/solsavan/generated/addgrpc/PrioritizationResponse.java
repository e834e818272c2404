package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.dsrc.PrioritizationResponseStatus;
import org.solsavan.generated.dsrc.SignalGroupID;
import org.solsavan.generated.its_container.StationID;

/**
 * Sequence of three mandatory components by index: stationed at 0, priorState at 1 and signalGroup
 * at 2. The inner classes are declared in a different order, but these indexes fix the field
 * order.
 */
public class PrioritizationResponse extends Asn1SequenceType {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public PrioritizationResponse(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__initialize</code>.
	 */
	protected void __initialize(){

		// Three components and none marked optional, so all three must be set before encoding.
		__initializeComponents(3);
	}

	/**
	 * Method <code>__instantiateTypeByIndex</code>.
	 *
	 * @param index a int
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateTypeByIndex(int index){

		// Each case creates its component on first access and stores it. Swapping case bodies
		// would change which type sits at each field position. An index outside 0..2 gives null.
		switch (index){

		case 0:
		{
			Asn1Type asn1Type = getAsn1Type(0);
			if (asn1Type == null){
				asn1Type = new _stationed();
				__setComponentTypeInstance(0, asn1Type);
			}
			return asn1Type;
		}
		case 1:
		{
			Asn1Type asn1Type = getAsn1Type(1);
			if (asn1Type == null){
				asn1Type = new _priorState();
				__setComponentTypeInstance(1, asn1Type);
			}
			return asn1Type;
		}
		case 2:
		{
			Asn1Type asn1Type = getAsn1Type(2);
			if (asn1Type == null){
				asn1Type = new _signalGroup();
				__setComponentTypeInstance(2, asn1Type);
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
		if (!(obj instanceof PrioritizationResponse)){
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
		// Must equal the count passed to __initializeComponents.
		return 3;
	}

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "PrioritizationResponse";
	}

	/**
	 * Method <code>isExtensible</code>.
	 *
	 * @return boolean
	 */
	public boolean isExtensible(){
		// Extensible, so additions after signalGroup are allowed.
		return true;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines a component used in type PrioritizationResponse.
	 */
	public static class _signalGroup extends SignalGroupID {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name
			// "signalGroup".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "signalGroup";
		}
	}

	/**
	 * This class defines a component used in type PrioritizationResponse.
	 */
	public static class _priorState extends PrioritizationResponseStatus {

		/**
		 * Method <code>getReferenceTypeName</code>.
		 *
		 * @return String
		 */
		public String getReferenceTypeName(){
			// Gives the referenced type's name, while getTypeName gives the field name
			// "priorState".
			return super.getTypeName();
		}

		/**
		 * Method <code>getTypeName</code>.
		 *
		 * @return String
		 */
		public String getTypeName(){
			return "priorState";
		}
	}

	/**
	 * This class defines a component used in type PrioritizationResponse.
	 */
	public static class _stationed extends StationID {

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
			// This field name is what the sequence reports for index 0.
			return "stationed";
		}
	}
}
