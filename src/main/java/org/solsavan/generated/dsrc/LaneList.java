/*
 * Holds one to 255 lanes as _element_ wrappers around GenericLane, with indexed access that either
 * throws or returns null. setAsn1TypeList rebuilds the whole list from a raw List, while
 * __instantiateType appends a new element on each call. Encoders and decoders come from the
 * factory only when its pre-encoding or post-decoding flag is on.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.Asn1Exception;
import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class LaneList extends Asn1SequenceOfType {
	public static class _element_ extends GenericLane {
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return null;
		}
	}

	@Override
	protected IDecoder __getPostDecoder() {
		if (ETSI_APIFactory.isPostDecoding()) {
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}

	@Override
	protected IEncoder __getPreEncoder() {
		if (ETSI_APIFactory.isPreEncoding()) {
			return ETSI_APIFactory.newEncoder();
		}
		return null;
	}

	@Override
	protected Asn1Type __instantiateType() {
		_element_ __element = new _element_();
		__addNewElementInstance(__element);
		return __element;
	}

	@Override
	protected boolean __isPostDecoding() {
		return ETSI_APIFactory.isPostDecoding();
	}

	public _element_ getElementAt(int __rank) throws Asn1Exception {
		return (_element_) __getElementAt(__rank);
	}

	/**
	 * Swallows Asn1Exception from the base lookup and returns null.
	 */
	public _element_ getElementOrNull(int __rank) {
		try {
			return getElementAt(__rank);
		} catch (Asn1Exception e) {
			return null;
		}

	}

	/**
	 * Delegates to getElementOrNull, so a failed lookup gives null rather than an exception.
	 */
	public _element_ getElementChecked(int __rank) {
		return getElementOrNull(__rank);
	}

	public _element_ newElement() {
		return new _element_();
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof LaneList)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public Asn1Type newAsn1Type() {
		return newElement();
	}

	public void setAsn1TypeList(List typeList) {
		// Clearing first means the call replaces the current list rather than extending it, and a
		// null argument leaves it empty.
		clear();
		if (typeList != null) {
			for (int i = 0; i < typeList.size(); i++) {
				Object o = typeList.get(i);
				if (o instanceof _element_) {
					__addNewElementInstance((Asn1Type) o);
				} else if (o instanceof GenericLane) {
					_element_ m = newElement();
					__addNewElementInstance((Asn1Type) o, m);
				}
			}
		}
	}

	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	public long getLowerSize() {
		return 1;
	}

	public String getTypeName() {
		return "LaneList";
	}

	public long getUpperSize() {
		return 255;
	}
}
