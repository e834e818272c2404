/*
 * Integer type limited to 0..255 inclusive with nine named values 0 to 8; values 9 to 255 still
 * pass the range check but have no identifier.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TrafficConditionSubCauseCode extends Asn1IntegerType 
{
	/**
	 * Indexes match identifiers one to one, so 5 names trafficStationary and 0 names unavailable;
	 * adding a name means adding a number at the same position.
	 */
	private static final long[] namedNumbers = new long[] {
		0, 1, 2, 3, 4, 5, 6, 7, 8
	};

	private static final String[] identifiers = new String[] {
		"unavailable", "increasedVolumeOfTraffic", "trafficJamSlowlyIncreasing", "trafficJamIncreasing", "trafficJamStronglyIncreasing", "trafficStationary", "trafficJamSlightlyDecreasing", "trafficJamDecreasing", "trafficJamStronglyDecreasing"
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

		// Checks the full 0..255 span, not just the named values.
		return 0 <= value && value <= 255;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof TrafficConditionSubCauseCode))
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
		return "TrafficConditionSubCauseCode";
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
