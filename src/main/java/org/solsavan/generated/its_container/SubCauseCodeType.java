/*
 * Plain integer type limited to 0..255 inclusive, with no named values; __isInRootValueSet accepts
 * exactly the values between getLowerBound and getUpperBound.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SubCauseCodeType extends Asn1IntegerType 
{

	protected boolean __isInRootValueSet()
	{
		final long value = longValue();

		// Inclusive on both ends: 0 and 255 pass, while 256 and -1 fail.
		return 0 <= value && value <= 255;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof SubCauseCodeType))
		{
			return false;
		}

		return super.equals(o);
	}

	public String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	protected boolean __isPerConstraintExtensible()
	{
		return false;
	}

	public long getLowerBound()
	{
		return 0;
	}

	public String getTypeName()
	{
		return "SubCauseCodeType";
	}

	public long getUpperBound()
	{
		return 255;
	}

	public boolean isLowerBoundDefined()
	{
		return true;
	}

	public boolean isUpperBoundDefined()
	{
		return true;
	}


}
