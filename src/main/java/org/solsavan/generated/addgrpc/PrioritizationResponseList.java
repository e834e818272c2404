package org.solsavan.generated.addgrpc;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

/**
 * Sequence-of holding 1 to 10 PrioritizationResponse elements. The size range is not extensible.
 */
public class PrioritizationResponseList extends Asn1SequenceOfType {

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Constructors
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Default constructor.
	 */
	public PrioritizationResponseList(){
		super();
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>__getPostDecoder</code>.
	 *
	 * @return IDecoder
	 */
	protected IDecoder __getPostDecoder(){

		// A decoder is returned only while the factory's post-decoding flag is on; otherwise null.
		if (ETSI_APIFactory.isPostDecoding()){
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}

	/**
	 * Method <code>__getPreEncoder</code>.
	 *
	 * @return IEncoder
	 */
	protected IEncoder __getPreEncoder(){

		// An encoder is returned only while the factory's pre-encoding flag is on; otherwise null.
		if (ETSI_APIFactory.isPreEncoding()){
			return ETSI_APIFactory.newEncoder();
		}
		return null;
	}

	/**
	 * Method <code>__instantiateType</code>.
	 *
	 * @return Asn1Type
	 */
	protected Asn1Type __instantiateType(){

		// Each instantiated element is added to the list at once.
		_element_ asn1Type = new _element_();
		__addNewElementInstance(asn1Type);
		return asn1Type;
	}

	/**
	 * Method <code>__isPostDecoding</code>.
	 *
	 * @return boolean
	 */
	protected boolean __isPostDecoding(){
		return ETSI_APIFactory.isPostDecoding();
	}

	/**
	 * Method <code>newElement</code>.
	 *
	 * @return _element_
	 */
	public _element_ newElement(){
		// Unlike __instantiateType, this does not add the new element to the list.
		return new _element_();
	}

	/**
	 * Method <code>equals</code>.
	 *
	 * @param obj an Object
	 * @return boolean
	 */
	public boolean equals(Object obj){
		if (!(obj instanceof PrioritizationResponseList)){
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

	/**
	 * Method <code>newAsn1Type</code>.
	 *
	 * @return Asn1Type
	 */
	public Asn1Type newAsn1Type(){
		return newElement();
	}

	/**
	 * Method <code>setAsn1TypeList</code>.
	 *
	 * @param list a List
	 */
	public void setAsn1TypeList(List list){

		// Clears first, so a null list leaves this empty, and entries of any other type are
		// skipped without error.
		clear();
		if (list == null){
			return;
		}
		for (int i = 0; i < list.size(); i++){
			Object o = list.get(i);
			// Elements that are already _element_ instances are added as they are.
			if (o instanceof _element_){
				_element_ val = (_element_) o;
				__addNewElementInstance(val);
			} else if (o instanceof PrioritizationResponse){
				PrioritizationResponse val = (PrioritizationResponse) o;
				// Plain PrioritizationResponse values are passed along with a fresh _element_.
				__addNewElementInstance(val, newElement());
			}
		}
	}

	/**
	 * Method <code>__isPerConstraintExtensible</code>.
	 *
	 * @return boolean
	 */
	protected boolean __isPerConstraintExtensible(){
		// false means sizes outside 1..10 have no extension form in PER.
		return false;
	}

	/**
	 * Method <code>getLowerSize</code>.
	 *
	 * @return long
	 */
	public long getLowerSize(){
		// Lower size bound; an empty list falls outside the constraint.
		return 1L;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Base methods
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * Method <code>getTypeName</code>.
	 *
	 * @return String
	 */
	public String getTypeName(){
		return "PrioritizationResponseList";
	}

	/**
	 * Method <code>getUpperSize</code>.
	 *
	 * @return long
	 */
	public long getUpperSize(){
		// Upper size bound. With lower bound 1, PER has ten possible counts to encode.
		return 10L;
	}

	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes
	///////////////////////////////////////////////////////////////////////////////////////////////////////////////////

	/**
	 * This class defines the <em>_element_</em> sequence-of component.
	 */
	public static class _element_ extends PrioritizationResponse {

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
			// List elements have no field name of their own, so this returns null.
			return null;
		}
	}
}
