/*
 * Integer type limited to 0..255 inclusive with nine named values 0 to 8 paired by index with the
 * identifiers; the constraint is not extensible, and unnamed values 9 to 255 still pass the range
 * check.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class VehicleBreakdownSubCauseCode extends Asn1IntegerType 
{
	/**
	 * Same position as identifiers, so 8 names tyrePuncture; both arrays must grow together.
	 */
	private static final long[] namedNumbers = new long[] {
		0, 1, 2, 3, 4, 5, 6, 7, 8
	};

	private static final String[] identifiers = new String[] {
		"unavailable", "lackOfFuel", "lackOfBatteryPower", "engineProblem", "transmissionProblem", "engineCoolingProblem", "brakingSystemProblem", "steeringProblem", "tyrePuncture"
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

		// Accepts any value in 0..255, whether it is named or not.
		return 0 <= value && value <= 255;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof VehicleBreakdownSubCauseCode))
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
		return "VehicleBreakdownSubCauseCode";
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
