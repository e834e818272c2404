/*
 * IA5 string type whose lower and upper size are both 6, so only strings of exactly six characters
 * fit; the size constraint is not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IA5StringType;

public class VDS extends Asn1IA5StringType 
{

	public boolean equals(Object o)
	{
		if (!(o instanceof VDS))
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

	public long getLowerSize()
	{
		return 6;
	}

	public String getTypeName()
	{
		return "VDS";
	}

	public long getUpperSize()
	{
		return 6;
	}


}
