/*
 * Integer type limited to 1..127 inclusive, with named values 1, 126 and 127; zero and negative
 * values fall outside both the range check and the bound reported by getLowerBound.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class SteeringWheelAngleConfidence extends Asn1IntegerType 
{
	/**
	 * Matches identifiers by index: 126 is outOfRange and 127 is unavailable, and both still lie
	 * inside the 1..127 root range checked below.
	 */
	private static final long[] namedNumbers = new long[] {
		1, 126, 127
	};

	private static final String[] identifiers = new String[] {
		"equalOrWithinOnePointFiveDegree", "outOfRange", "unavailable"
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

		return 1 <= value && value <= 127;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof SteeringWheelAngleConfidence))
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
		return 1;
	}

	public String getTypeName()
	{
		return "SteeringWheelAngleConfidence";
	}

	public long getUpperBound()
	{
		return 127;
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
