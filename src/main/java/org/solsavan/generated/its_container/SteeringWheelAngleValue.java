/*
 * Signed integer type limited to -511..512 inclusive, a span of 1024 values, with four named
 * values paired by index to the identifier list; the range check and the bounds getters must
 * agree.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SteeringWheelAngleValue extends Asn1IntegerType 
{
	/**
	 * Not sorted: -1 pairs with onePointFiveDegreesToRight and 1 with onePointFiveDegreesToLeft,
	 * so a name is matched to its number by position, not by order.
	 */
	private static final long[] namedNumbers = new long[] {
		0, -1, 1, 512
	};

	private static final String[] identifiers = new String[] {
		"straight", "onePointFiveDegreesToRight", "onePointFiveDegreesToLeft", "unavailable"
	};


	protected String[] __getIdentifierSet()
	{
		return identifiers;
	}

	protected long[] __getNamedNumberSet()
	{
		return namedNumbers;
	}

	protected boolean __isInRootValueSet()
	{
		final long value = longValue();

		return -511 <= value && value <= 512;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof SteeringWheelAngleValue))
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
		return -511;
	}

	public String getTypeName()
	{
		return "SteeringWheelAngleValue";
	}

	public long getUpperBound()
	{
		return 512;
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
