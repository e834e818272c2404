/*
 * Models a two-component ASN.1 sequence of stationary and drive-by sound levels, each an Int1
 * restricted to 0 to 255. __instantiateTypeByIndex creates components lazily and stores them in
 * the sequence, so repeated lookups return one instance.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class SoundLevel extends Asn1SequenceType
{
	  
	public static class _sounddriveby extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "sounddriveby";
		}
	  };
	  
	public static class _soundstationary extends Int1 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "soundstationary";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof SoundLevel)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * Position 0 is soundstationary and position 1 is sounddriveby, the reverse of the order in which
 * the nested classes are declared. This index mapping, not declaration order, decides component
 * position.
 */
protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _soundstationary();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _sounddriveby();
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
	return "SoundLevel";
}


}
