/*
 * Holds an ordered list of 1 to 40 positions whose elements are _element_ instances extending
 * ReferencePosition. New elements come from createElement, or from __instantiateType, which also
 * appends them, and setAsn1TypeList rebuilds the list from a raw List. Whether an extra encoder or
 * decoder is supplied depends on flags that are read from ETSI_APIFactory on every call.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class ItineraryPath extends Asn1SequenceOfType {

	/**
	 * Element subclass whose getTypeName returns null, so elements carry no name of their own,
	 * while getReferenceTypeName returns the ReferencePosition name.
	 */
	public static class _element_ extends ReferencePosition {

		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		public String getTypeName() {
			return null;
		}

	};

	/**
	 * Builds a fresh decoder on each call when the factory flag is on, and returns null otherwise;
	 * __getPreEncoder follows the same pattern for encoding.
	 */
	protected IDecoder __getPostDecoder() {
		if (ETSI_APIFactory.isPostDecoding()) {
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}

	protected IEncoder __getPreEncoder() {
		if (ETSI_APIFactory.isPreEncoding()) {
			return ETSI_APIFactory.newEncoder();
		}
		return null;
	}

	/**
	 * Unlike createElement, this appends the new element to the list before returning it.
	 */
	protected Asn1Type __instantiateType() {
		ItineraryPath._element_ element = new ItineraryPath._element_();
		this.__addNewElementInstance(element);
		return element;
	}

	protected boolean __isPostDecoding() {
		return ETSI_APIFactory.isPostDecoding();
	}

	public ItineraryPath._element_ createElement() {
		return new ItineraryPath._element_();
	}

	public boolean equals(Object obj) {
		if (!(obj instanceof ItineraryPath)) {
			return false;
		}
		return super.equals(obj);
	}

	public String getReferenceTypeName() {
		return super.getTypeName();
	}

	public Asn1Type newAsn1Type() {
		return this.createElement();
	}

	/**
	 * Clears first, so a null list leaves this empty. _element_ objects are added as they are,
	 * other ReferencePosition objects are passed along with a new element from createElement, and
	 * any other object is skipped silently, keeping input order.
	 */
	public void setAsn1TypeList(List asn1TypeList) {
		this.clear();
		if (asn1TypeList == null) {
			return;
		}
		for (int i = 0; i < asn1TypeList.size(); ++i) {
			Object obj = asn1TypeList.get(i);
			if (obj instanceof ItineraryPath._element_) {
				this.__addNewElementInstance((Asn1Type) obj);
				continue;
			}
			if (!(obj instanceof ReferencePosition)) {
				continue;
			}
			this.__addNewElementInstance((Asn1Type) obj, this.createElement());
		}
	}

	protected boolean __isPerConstraintExtensible() {
		return false;
	}

	/**
	 * Together with getUpperSize this allows 1 to 40 elements, so an empty list falls below the
	 * lower size.
	 */
	public long getLowerSize() {
		return 1L;
	}

	public String getTypeName() {
		return "ItineraryPath";
	}

	public long getUpperSize() {
		return 40L;
	}

}
