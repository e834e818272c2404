/*
 * Defines an ASN.1 integer limited to 0 to 65535 inclusive, with fixed, non-extensible bounds. It
 * serves as the base for the emission and weight fields.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Int2 extends Asn1IntegerType
{
	  

	@Override
	protected boolean __isInRootValueSet() {
		long __val__ = longValue();
		return (			  
		(0L <= __val__) && (__val__ <= 65535L))
		;
	}

	@Override
	public String getTypeName() {
		return "Int2";
	}
	
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	public long getLowerBound() {
		return 0L;
	}
 
	public long getUpperBound() {
		return 65535L;
	}
 
	public boolean isLowerBoundDefined() {
		return true;
	}
 
	public boolean isUpperBoundDefined() {
		return true;
	}
  

public boolean equals(Object obj) {
	// The instanceof test accepts subclasses such as the nested field types and rejects null
	// before delegating to super.equals.
	if(!(obj instanceof Int2)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}


}
