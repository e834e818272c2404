/*
 * Models a list of one to three PosPillar values under a PER size constraint that is marked
 * extensible. Each element is wrapped in the nested _element_ subclass. __instantiateType creates
 * and registers one element, and setAsn1TypeList rebuilds the whole list from caller objects. The
 * pre-encode and post-decode hooks check static flags on ETSI_APIFactory and return either a fresh
 * encoder or decoder or null.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.IDecoder;
import com.quavavo.asn1RT.IEncoder;
import com.quavavo.asn1RT.type.Asn1SequenceOfType;
import com.quavavo.asn1RT.type.Asn1Type;

import java.util.List;

import org.solsavan.generated.ETSI_APIFactory;

public class PositionOfPillars extends Asn1SequenceOfType {
	
	public PositionOfPillars() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PositionOfPillars)) {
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
	 * Clears first, so a null list leaves the sequence empty. _element_ items are added as they
	 * are, plain PosPillar items are passed along with a fresh _element_, and any other object is
	 * skipped silently. The _element_ test must come first because every _element_ is also a
	 * PosPillar.
	 */
	@Override
	public void setAsn1TypeList(List list) {
		this.clear();
		if(list!=null) {
			for (int i = 0; i < list.size(); i++) {
				Object value = list.get(i);
				if ( value instanceof _element_) {
				this.__addNewElementInstance((Asn1Type)value);
				} else if (value instanceof PosPillar) {
					this.__addNewElementInstance((Asn1Type)value, this.newElement());
				}
			}
		}
	}
	@Override
	protected boolean __isPerConstraintExtensible() {
		return true;
	}
	@Override
	public long getLowerSize() {
		return 1;
	}
	@Override
	public String getTypeName() {
		return "PositionOfPillars";
	}
	@Override
	public long getUpperSize() {
		return 3;
	}
	
	public _element_ newElement() {
		return new _element_();
	}
		
	public static class _element_ extends PosPillar{
		public _element_() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		/**
		 * List elements report a null type name, while getReferenceTypeName still returns the name
		 * inherited from PosPillar.
		 */
		@Override
		public String getTypeName() {
			return null;
		}
		
	}
}
