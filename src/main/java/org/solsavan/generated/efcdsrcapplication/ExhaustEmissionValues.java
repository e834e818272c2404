/*
 * Models a five-component ASN.1 sequence of exhaust emission readings: a unit enumeration followed
 * by four bounded integers. Each component has its own nested subclass that only changes its type
 * names. __instantiateTypeByIndex maps positions 0 to 4 to those subclasses, creating each
 * instance on first request and storing it so later requests return the same object. __initialize
 * and __getNbRootComponents both report five components, matching the switch cases.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1IntegerType;
import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;

public class ExhaustEmissionValues extends Asn1SequenceType
{
	  
	/**
	 * The CO value is bounded here directly rather than through Int2. Its range is 0 to 32767
	 * inclusive, so 32767 is in the root set while 32768 and -1 are not, and the constraint is not
	 * extensible.
	 */
	public static class _emissionCO extends Asn1IntegerType {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		protected boolean __isInRootValueSet() {
			long __val__ = longValue();
			return (			  
			(0L <= __val__) && (__val__ <= 32767L))
			;
		}
	
		@Override
		public String getTypeName() {
			return "emissionCO";
		}
		
		protected boolean __isPerConstraintExtensible() {
			return false;
		}
		public long getLowerBound() {
			return 0L;
		}
  
		public long getUpperBound() {
			return 32767L;
		}
  
		public boolean isLowerBoundDefined() {
			return true;
		}
  
		public boolean isUpperBoundDefined() {
			return true;
		}
	  };
	  
	/**
	 * Inherits Int2's 0 to 65535 range. Here getReferenceTypeName yields Int2's name "Int2", while
	 * getTypeName gives the field name.
	 */
	public static class _emissionHC extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "emissionHC";
		}
	  };
	  
	public static class _emissionHCNOX extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "emissionHCNOX";
		}
	  };
	  
	public static class _emissionNOX extends Int2 {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "emissionNOX";
		}
	  };
	  
	public static class _unitType extends UnitType {

		@Override
		public String getReferenceTypeName() {
			return super.getTypeName();
		}

		@Override
		public String getTypeName() {
			return "unitType";
		}
	  };
	  

public boolean equals(Object obj) {
	if(!(obj instanceof ExhaustEmissionValues)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}

/**
 * The indices, not the order in which the nested classes are declared, fix the component order: 0
 * unitType, 1 emissionCO, 2 emissionHC, 3 emissionNOX, 4 emissionHCNOX. Any other index falls
 * through to null.
 */
protected Asn1Type __instantiateTypeByIndex(int componentIndex) {
	switch(componentIndex) {
		case 0:{
			
			Asn1Type __element = getAsn1Type(0);
			if(__element == null) {
				__element = new _unitType();
				__setComponentTypeInstance(0, __element);
			}

			return __element;
			
		}case 1:{
			
			Asn1Type __element = getAsn1Type(1);
			if(__element == null) {
				__element = new _emissionCO();
				__setComponentTypeInstance(1, __element);
			}

			return __element;
			
		}case 2:{
			
			Asn1Type __element = getAsn1Type(2);
			if(__element == null) {
				__element = new _emissionHC();
				__setComponentTypeInstance(2, __element);
			}

			return __element;
			
		}case 3:{
			
			Asn1Type __element = getAsn1Type(3);
			if(__element == null) {
				__element = new _emissionNOX();
				__setComponentTypeInstance(3, __element);
			}

			return __element;
			
		}case 4:{
			
			Asn1Type __element = getAsn1Type(4);
			if(__element == null) {
				__element = new _emissionHCNOX();
				__setComponentTypeInstance(4, __element);
			}

			return __element;
			
		}default:
	}
	return null;
}

protected void __initialize() {
	// This count must stay equal to the number of switch cases and to the value of
	// __getNbRootComponents.
	__initializeComponents(5);
}

protected int __getNbRootComponents() {
	return 5;
}

public String getTypeName() {
	return "ExhaustEmissionValues";
}


}
