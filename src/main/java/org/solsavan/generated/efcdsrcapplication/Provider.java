/*
 * Models an ASN.1 sequence identifying a provider by country code (component 0) and issuer
 * identifier (component 1). __instantiateTypeByIndex creates each component on first access and
 * keeps it. getProviderIdentifier goes through that same path after first marking the identifier
 * as present.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

import org.solsavan.generated.aviaeinumberinganddatastructures.CountryCode;
import org.solsavan.generated.aviaeinumberinganddatastructures.IssuerIdentifier;

public class Provider extends Asn1SequenceType
{
	  
	public static class _countryCode extends CountryCode {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "countryCode";
		}
	  };
	  
	public static class _providerIdentifier extends IssuerIdentifier {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "providerIdentifier";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof Provider)) return false;
	return (super.equals(obj));
}


/**
 * Component 1 is marked as defined first, so merely calling this getter makes the identifier count
 * as present. The cast relies on slot 1 holding the _providerIdentifier that case 1 creates.
 */
public _providerIdentifier getProviderIdentifier() {
	__setComponentIsDefined(1);
	return (_providerIdentifier) __instantiateTypeByIndex(1);
}


/**
 * Reading the value also marks the identifier as defined, through getProviderIdentifier.
 */
public long getProviderIdentifierValue() {
	return (getProviderIdentifier().longValue());
}

public String getReferenceTypeName() {
	return super.getTypeName();
}

protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _countryCode();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _providerIdentifier();
				__setComponentTypeInstance(1, __element);
			}

			return __element;
			
		}default:
	}
	return null;
}

protected void __initialize() {
	__initializeComponents(2);
}

protected int __getNbRootComponents() {
	return 2;
}

public String getTypeName() {
	return "Provider";
}


}
