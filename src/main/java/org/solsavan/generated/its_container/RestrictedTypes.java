/*
 * Holds an ASN.1 sequence-of of StationType elements, sized 1 to 3 under an extensible constraint.
 * __instantiateType creates an element and appends it, while newElement only creates one. The
 * coder hooks return a new ETSI_APIFactory coder only when the matching flag is set, and null
 * otherwise.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class RestrictedTypes extends Asn1SequenceOfType {

	/**
	 * Element wrapper around StationType; its type name is null, while getReferenceTypeName yields
	 * StationType's name.
	 */
	public static class _element_ extends StationType {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return null;
		}
	}

	@Override
	protected IDecoder __getPostDecoder(){
		return ETSI_APIFactory.isPostDecoding()? ETSI_APIFactory.newDecoder() : null;
	}
	
	@Override
	protected IEncoder __getPreEncoder(){
		return ETSI_APIFactory.isPreEncoding()? ETSI_APIFactory.newEncoder() : null;
	}

	/**
	 * Because the element is appended here, each call grows the list by one.
	 */
	@Override
	protected Asn1Type __instantiateType() {
		final _element_ newElement = new _element_();
		__addNewElementInstance(newElement);
		return newElement;
	}
	
	@Override
	protected boolean __isPostDecoding(){
		return ETSI_APIFactory.isPostDecoding();
	}

	public _element_ newElement() {
		return new _element_();
	}

	@Override
	public boolean equals(Object obj) {
		if( !(obj instanceof RestrictedTypes) ) return false;
		return super.equals(obj);
	}

	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override 
	public Asn1Type newAsn1Type(){ return newElement(); }
	
	/**
	 * The list is cleared first, so a null argument leaves it empty. Entries that are _element_
	 * are added directly, other StationType entries are passed along with a fresh element, and
	 * anything else is skipped.
	 */
	@Override
	public void setAsn1TypeList(final List list){
		clear();
		if( null == list ) return;
		for(int i=0; i<list.size(); i++) {
			final Object o = list.get(i);
			if( o instanceof _element_ ) 
				__addNewElementInstance((Asn1Type)o);
			else
			if( o instanceof StationType ) 
				__addNewElementInstance((Asn1Type)o, newElement());
		} 
	}

	@Override 
	protected boolean __isPerConstraintExtensible(){ return true; }
	
	@Override 
	public long getLowerSize(){ return 1L; }

	@Override 
	public long getUpperSize(){ return 3L; }
	
	@Override
	public String getTypeName() {
		return "RestrictedTypes";
	}

}
