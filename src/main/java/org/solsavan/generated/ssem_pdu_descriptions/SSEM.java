/*
 * Models a two-component ASN.1 sequence of an ItsPduHeader subtype at index 0 and a
 * SignalStatusMessage subtype at index 1. Components are built lazily by __instantiateTypeByIndex
 * and kept in the base class. Each call to getSsm marks index 1 as defined before returning that
 * stored instance.
 */
package org.solsavan.generated.ssem_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;

import org.solsavan.generated.dsrc.SignalStatusMessage;
import org.solsavan.generated.its_container.ItsPduHeader;

public class SSEM extends Asn1SequenceType {

	public SSEM() {
		super();
	}
	@Override
	protected void __initialize() {
		// Reserves two component slots, matching the two indices handled in
		// __instantiateTypeByIndex and the count from __getNbRootComponents.
		__initializeComponents(2);
	}

	public static class _header extends ItsPduHeader {

		public _header() {
			super();
		}
		@Override
		public java.lang.String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public java.lang.String getTypeName() {
			return "header";
		}
	}

	public static class _ssm extends SignalStatusMessage {

		public _ssm() {
			super();
		}
		@Override
		public java.lang.String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public java.lang.String getTypeName() {
			return "ssm";
		}
	}

	public _ssm getSsm() {
		__setComponentIsDefined(1);
		return (_ssm) __instantiateTypeByIndex(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type component;
			component = getAsn1Type(0); 
			if(component == null){
			component = new _header();
			__setComponentTypeInstance(0, component);
			}
			return component;
		case 1:
			component = getAsn1Type(1); 
			// Builds the ssm on first access only; later calls return the stored instance.
			if(component == null){
			component = new _ssm();
			__setComponentTypeInstance(1, component);
			}
			return component;
		}
		return null;
	}

	@Override
	public boolean equals(java.lang.Object anObject) {
		if (!(anObject instanceof SSEM)) {
			return false;
		}
		return super.equals(anObject);
	}

	@Override
	public java.lang.String getReferenceTypeName() {
		return super.getTypeName();
	}

	@Override
	public java.lang.String getTypeName() {
		return "SSEM";
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}
}
