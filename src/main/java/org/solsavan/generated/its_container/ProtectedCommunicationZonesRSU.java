/*
 * Models a list of one to sixteen ProtectedCommunicationZone entries under a non-extensible PER
 * size constraint. It follows the same pattern as PositionOfPillars. newElement builds the nested
 * _element_ wrapper, and __instantiateType creates and registers one element. Static flags on
 * ETSI_APIFactory decide whether the pre-encode and post-decode hooks return a fresh encoder or
 * decoder, or null.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class ProtectedCommunicationZonesRSU extends Asn1SequenceOfType {
	
	public ProtectedCommunicationZonesRSU() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof ProtectedCommunicationZonesRSU)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
	@Override
	protected IDecoder __getPostDecoder() {
		if(ETSI_APIFactory.isPostDecoding()) {
			return ETSI_APIFactory.newDecoder();
		}
		return null;
	}
	@Override
	protected IEncoder __getPreEncoder() {
		if(ETSI_APIFactory.isPreEncoding()) {
			return ETSI_APIFactory.newEncoder();
		}
		return null;
	}
	@Override
	public Asn1Type newAsn1Type() {
		return newElement();
	}
	
	@Override
	protected Asn1Type __instantiateType() {
		_element_ instance = new _element_();
		this.__addNewElementInstance(instance);
		return instance;
	}
	@Override
	protected boolean __isPostDecoding() {
		return ETSI_APIFactory.isPostDecoding();
	}
	/**
	 * Replaces all content: clear runs first, and a null list adds nothing. _element_ objects are
	 * added as they are, plain ProtectedCommunicationZone objects are paired with a new _element_,
	 * and other objects are dropped. The _element_ test comes first because an _element_ is also a
	 * ProtectedCommunicationZone.
	 */
	@Override
	public void setAsn1TypeList(List list) {
		this.clear();
		if(list!=null) {
			for (int i = 0; i < list.size(); i++) {
				Object value = list.get(i);
				if ( value instanceof _element_) {
				this.__addNewElementInstance((Asn1Type)value);
				} else if (value instanceof ProtectedCommunicationZone) {
					this.__addNewElementInstance((Asn1Type)value, this.newElement());
				}
			}
		}
	}
	@Override
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	@Override
	public long getLowerSize() {
		return 1;
	}
	@Override
	public String getTypeName() {
		return "ProtectedCommunicationZonesRSU";
	}
	@Override
	public long getUpperSize() {
		return 16;
	}
	
	public _element_ newElement() {
		return new _element_();
	}
		
	public static class _element_ extends ProtectedCommunicationZone{
		public _element_() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return null;
		}
		
	}
}
