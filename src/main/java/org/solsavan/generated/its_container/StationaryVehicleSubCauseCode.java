/*
 * Integer type limited to 0..255 inclusive, with six named values 0 to 5 that pair by index with
 * the identifier list; the range check, the bounds getters and the non-extensible flag all
 * describe the same fixed range.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class StationaryVehicleSubCauseCode extends Asn1IntegerType 
{
	/**
	 * Parallel to identifiers: namedNumbers[i] is the value named by identifiers[i], so 3 names
	 * postCrash; both arrays must keep the same length and order.
	 */
	private static final long[] namedNumbers = new long[] {
		0, 1, 2, 3, 4, 5
	};

	private static final String[] identifiers = new String[] {
		"unavailable", "humanProblem", "vehicleBreakdown", "postCrash", "publicTransportStop", "carryingDangerousGoods"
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

		return 0 <= value && value <= 255;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof StationaryVehicleSubCauseCode))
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
		return "StationaryVehicleSubCauseCode";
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
