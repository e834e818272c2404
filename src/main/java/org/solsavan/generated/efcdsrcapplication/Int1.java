/*
 * Defines an unsigned single-byte ASN.1 integer with root values 0 to 255 inclusive. Both bounds
 * are reported as defined and the constraint is not extensible, so the range is fixed.
 */
package org.solsavan.generated.efcdsrcapplication;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Int1 extends Asn1IntegerType
{
	  

	@Override
	protected boolean __isInRootValueSet() {
		long __val__ = longValue();
		// The check is inclusive: 255 passes, while 256 and -1 fail.
		return (			  
		(0L <= __val__) && (__val__ <= 255L))
		;
	}

	@Override
	public String getTypeName() {
		return "Int1";
	}
	
	protected boolean __isPerConstraintExtensible() {
		return false;
	}
	public long getLowerBound() {
		return 0L;
	}
 
	public long getUpperBound() {
		return 255L;
	}
 
	public boolean isLowerBoundDefined() {
		return true;
	}
 
	public boolean isUpperBoundDefined() {
		return true;
	}
  

public boolean equals(Object obj) {
	if(!(obj instanceof Int1)) return false;
	return (super.equals(obj));
}


public String getReferenceTypeName() {
	return super.getTypeName();
}


}
