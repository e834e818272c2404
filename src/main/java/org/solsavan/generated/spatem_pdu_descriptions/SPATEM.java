/*
 * Models a two-component ASN.1 sequence. Index 0 holds an ItsPduHeader subtype and index 1 holds a
 * SPAT subtype, each wrapped in a nested class that reports its field name as its type name.
 * Components are created lazily by __instantiateTypeByIndex and kept in the base class, so getSpat
 * returns the same instance on every call.
 */
package org.solsavan.generated.spatem_pdu_descriptions;

import com.quavavo.asn1RT.type.Asn1SequenceType;

import org.solsavan.generated.dsrc.SPAT;
import org.solsavan.generated.its_container.ItsPduHeader;

public class SPATEM extends Asn1SequenceType {

	public SPATEM() {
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

	public static class _spat extends SPAT {

		public _spat() {
			super();
		}
		@Override
		public java.lang.String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public java.lang.String getTypeName() {
			return "spat";
		}
	}

	public _spat getSpat() {
		// Marks component 1 as defined on every call, even when the caller only reads the value.
		__setComponentIsDefined(1);
		return (_spat) __instantiateTypeByIndex(1);
	}

	@Override
	protected com.quavavo.asn1RT.type.Asn1Type __instantiateTypeByIndex(int index) {
		switch(index) {
		case 0:
			com.quavavo.asn1RT.type.Asn1Type component;
			component = getAsn1Type(0); 
			// Creates the header only on first access and stores it, so later calls hand back the
			// same object.
			if(component == null){
			component = new _header();
			__setComponentTypeInstance(0, component);
			}
			return component;
		case 1:
			component = getAsn1Type(1); 
			if(component == null){
			component = new _spat();
			__setComponentTypeInstance(1, component);
			}
			return component;
		}
		// Any index other than 0 or 1 yields null.
		return null;
	}

	@Override
	public boolean equals(java.lang.Object anObject) {
		if (!(anObject instanceof SPATEM)) {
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
		return "SPATEM";
	}

	@Override
	protected int __getNbRootComponents() {
		return 2;
	}
}
