/*
 * Models a two-component sequence: an activation type code and an activation data octet string.
 * Both are mandatory, since __initialize marks neither as optional. Each getter first flags its
 * component as defined and then gets it through __instantiateTypeByIndex, which creates and stores
 * it on first use, so repeated calls return the same instance. The setters write through those
 * getters, so setting a value also marks the component present.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class PtActivation extends Asn1SequenceType {
		
	public PtActivation() {
		super();
	}
	@Override
	public boolean equals(Object obj) {
		if(!(obj instanceof PtActivation)) {
			return false;
		}
		return super.equals(obj);
	}
	@Override
	public String getReferenceTypeName() {
		return super.getTypeName();
	}
		
	
	@Override
	protected int __getNbRootComponents() {
		return 2;
	}
	@Override
	protected void __initialize() {
		this.__initializeComponents(2);
				
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int i) {
		// Index 0 is the type code and index 1 is the data. Any other index returns null, but the
		// getters never pass one.
		switch(i) {
			case 0: {
				Asn1Type component = this.getAsn1Type(0);
				if(component == null) {
					component = new _ptActivationType();
					this.__setComponentTypeInstance(0, component);
				}
				return component;
			}
			case 1: {
				Asn1Type component = this.getAsn1Type(1);
				if(component == null) {
					component = new _ptActivationData();
					this.__setComponentTypeInstance(1, component);
				}
				return component;
			}
		}
		return null;
	}
	@Override
	public String getTypeName() {
		return "PtActivation";
	}
	public void setActivationType(long value) {
		this.getActivationType().setValue(value);
	}
	/**
	 * The byte array goes to the octet string component, whose size constraint allows 1 to 20
	 * bytes.
	 */
	public void setActivationData(byte[] value) {
		this.getActivationData().setValue(value);
	}
	public _ptActivationType getActivationType() {
		this.__setComponentIsDefined(0);
		return (_ptActivationType)this.__instantiateTypeByIndex(0);
	}
	
	public _ptActivationData getActivationData() {
		this.__setComponentIsDefined(1);
		return (_ptActivationData)this.__instantiateTypeByIndex(1);
	}
	
		
	public static class _ptActivationType extends PtActivationType{
		public _ptActivationType() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "ptActivationType";
		}
		
	}
	public static class _ptActivationData extends PtActivationData{
		public _ptActivationData() {
			super();
		}
		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}
		@Override
		public String getTypeName() {
			return "ptActivationData";
		}
		
	}
}
