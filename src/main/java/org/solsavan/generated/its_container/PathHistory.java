/*
 * Holds an ordered list of 0 to 40 PathPoint entries, each kept as the nested _element_ subclass.
 * Elements come from createElement or __instantiateType, are read back by index, and are replaced
 * in bulk by setAsn1TypeList. Every call to the pre-encoder and post-decoder hooks reads its flag
 * from ETSI_APIFactory afresh.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class PathHistory extends Asn1SequenceOfType {
	
	public long getLowerSize() {
		return 0L;
	}
	
	public long getUpperSize() {
		return 40L;
	}
	
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	
	/**
	 * Unlike createElement, this appends the new element to the list before returning it.
	 */
	protected Asn1Type __instantiateType() {
		_element_ type = new _element_();
		__addNewElementInstance(type);
		return type;
	}
	
	public _element_ getElementAt(int index) throws Asn1Exception {
		return (_element_)__getElementAt(index);
	}
	
	public _element_ getElementOrNull(int index) {
		try {
			// getElementAt declares no Asn1Exception; this keeps the catch clause valid
			if (false) {
				throw (Asn1Exception) null;
			}
			// Any Asn1Exception raised by getElementAt becomes a null result instead of
			// propagating.
			return getElementAt(index);
		} catch (Asn1Exception e) {
			return null;
		}
	}
	
	public _element_ createElement() {
		return new _element_();
	}
	
	protected IEncoder __getPreEncoder() {
		// Builds a new encoder on each call while the factory's pre-encoding flag is on, and
		// returns null otherwise.
		if (ETSI_APIFactory.isPreEncoding()) {
			return ETSI_APIFactory.newEncoder();
		}
		return null;
	}
	
	protected IDecoder __getPostDecoder() {
		// Follows the same pattern as the pre-encoder: a new decoder only while post-decoding is
		// enabled, and null otherwise.
		if (ETSI_APIFactory.isPostDecoding()) {
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}
	
	protected boolean __isPostDecoding() {
		return ETSI_APIFactory.isPostDecoding();
	}
	
	public boolean equals(Object obj) {
		if (!(obj instanceof PathHistory)) {
			return false;
		}	
		return super.equals(obj);
	}
	
	public String getTypeName() {
		return "PathHistory";
	}
	
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	
	public void setAsn1TypeList(List list) {
		// Clearing comes first, so a null list leaves the collection empty and no earlier element
		// survives the call.
		clear();
		if (list != null) {
			for (int i=0; i < list.size(); i++) {
				Object item = list.get(i);
				// _element_ is tested before PathPoint because it extends PathPoint. Null items
				// and items of any other type are skipped without error.
				if (item instanceof _element_) {
					__addNewElementInstance((Asn1Type)item);
				} else if (item instanceof PathPoint) {
					// A plain PathPoint is handed over together with a new _element_ from
					// createElement.
					Asn1Type subClassType = createElement();
					__addNewElementInstance((Asn1Type)item, subClassType);
				}
			}
		}
	}
	
	public Asn1Type newAsn1Type() {
		return createElement();
	}
	
	public static class _element_ extends PathPoint {
		
		/**
		 * Returns null, unlike the field-named nested classes elsewhere, while
		 * getReferenceTypeName still yields "PathPoint".
		 */
		public String getTypeName() {
			return null;
		}
		
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
	}
}
