/*
 * Models a two-component ASN.1 sequence that pairs an ItsPduHeader subtype at index 0 with a
 * SignalRequestMessage subtype at index 1. getHeader and getSrm each mark their index as defined
 * and then call __instantiateTypeByIndex. That method builds the component on first use and stores
 * it, so later calls return the same instance.
 */
package org.solsavan.generated.srem_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;

import org.solsavan.generated.dsrc.SignalRequestMessage;
import org.solsavan.generated.its_container.ItsPduHeader;

public class SREM extends Asn1SequenceType {

	public SREM() {
		super();
	}
	@Override
	protected void __initialize() {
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

	public _header getHeader() {
		__setComponentIsDefined(0);
		return (_header) __instantiateTypeByIndex(0);
	}

	public static class _srm extends SignalRequestMessage {

		public _srm() {
			super();
		}
		@Override
		public java.lang.String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public java.lang.String getTypeName() {
			return "srm";
		}
	}

	public _srm getSrm() {
		__setComponentIsDefined(1);
		return (_srm) __instantiateTypeByIndex(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
			// Declared under case 0 but still in scope for case 1, because a switch body is one
			// block; case 1 assigns it before reading it.
			com.quavavo.asn1RT.type.Asn1Type component;
			component = getAsn1Type(0); 
			if(component == null){
			component = new _header();
			__setComponentTypeInstance(0, component);
			}
			return component;
		case 1:
			component = getAsn1Type(1); 
			if(component == null){
			component = new _srm();
			__setComponentTypeInstance(1, component);
			}
			return component;
		}
		return null;
	}

	@Override
	public boolean equals(java.lang.Object anObject) {
		// Rejects null and any object that is not an SREM before deferring to the base class
		// comparison.
		if (!(anObject instanceof SREM)) {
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
		return "SREM";
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}
}
