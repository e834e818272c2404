package org.solsavan.generated.denm_pdu_descriptions;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;
import org.solsavan.generated.its_container.ActionID;

/**
 * ASN.1 Sequence of Type ReferenceDenms.
 */
public class ReferenceDenms extends Asn1SequenceOfType {

	/**
	 * Creates a new element.
	 * @return a new element
	 */
	public _element_ newElement() {
		// The new element is not added to this list.
		return new _element_();
	}

		/**
		 * List element type. getTypeName returns null, where the named component classes return a
		 * field name.
		 */
		public static class _element_ extends ActionID {

		@Override
		public String getTypeName() {
			return null;
		}

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

	}

	/**
	 * Compare this object with the given object.
	 */
	@Override
	public boolean equals(Object obj) {
		if (! (obj instanceof ReferenceDenms)) {
			return false;
		}
		return super.equals(obj);
	}

	/**
	 * Returns a new element that is not added to this list.
	 * @see Asn1Type#newAsn1Type()
	 */
	@Override
	public Asn1Type newAsn1Type() {
		return newElement();
	}

	/**
	 * Get the reference type name.
	 */
	 @Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	/**
	 * @see Asn1SequenceOfType#__instantiateType()
	 */
	@Override
	protected Asn1Type __instantiateType() {
		// Unlike newAsn1Type, this adds the new element to the list before returning it.
		_element_ elementOfElt = new _element_();
		__addNewElementInstance(elementOfElt);
		return elementOfElt;
	}

	@Override
	protected boolean __isPostDecoding() {
	    // Follows the factory switch on every call.
	    return ETSI_APIFactory.isPostDecoding();
	}

	@Override
	protected IEncoder __getPreEncoder() {
	    // Returns a fresh encoder only while pre-encoding is switched on in the factory; null
	    // otherwise.
	    if(ETSI_APIFactory.isPreEncoding()) {
	        return ETSI_APIFactory.newEncoder();
	    }
	    return null;
	}

	@Override
	protected IDecoder __getPostDecoder() {
		// Returns a fresh decoder only while post-decoding is switched on; null otherwise.
		if(ETSI_APIFactory.isPostDecoding()) {
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}
	/**
	 * Get the PER Constraint for Lower Size Value.
	 * @see Asn1SequenceOfType#getLowerSize()
	 */
	@Override
	public long getLowerSize() {
		// Size constraint is 1 to 8 elements, with an extensible size constraint.
		return 0x001L;
	}

	/**
	 * Get the ASN.1 type name (ReferenceDenms).
	 */
	@Override
	public String getTypeName() {
		return "ReferenceDenms";
	}

	/**
	 * @see Asn1SequenceOfType#__isPerConstraintExtensible()
	 */
	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}

	/**
	 * Get the PER Constraint for Upper Size Value.
	 * @see Asn1SequenceOfType#getUpperSize()
	 */
	@Override
	public long getUpperSize() {
		return 0x008L;
	}

	/**
	 * Set the Array of children elements.
	 * @param list the children elements to set
	 */
	@Override
	public void setAsn1TypeList(List list) {
		// Replaces the whole content: clear() runs first, so a null or empty list leaves this list
		// empty.
		clear();
		if(list!=null) {
			for(int i=0;i<list.size();i++) {
				Object value=list.get(i);
				// _element_ values are added as they are. Other ActionID values are passed
				// together with a fresh _element_. Anything else is skipped without error.
				if(value instanceof _element_) {
					__addNewElementInstance((Asn1Type)value);
				} else
				if(value instanceof ActionID) {
					__addNewElementInstance((Asn1Type)value,newElement());
				}
			}
		}
	}

}
