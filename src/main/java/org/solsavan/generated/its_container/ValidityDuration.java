/*
 * Integer type limited to 0..86400 inclusive with named values 0 and 1 paired by index with the
 * identifiers; the range check and the bounds getters describe the same span of 86401 values.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class ValidityDuration extends Asn1IntegerType 
{
	private static final long[] namedNumbers = new long[] {
		0, 1
	};

	private static final String[] identifiers = new String[] {
		"timeOfDetection", "oneSecondAfterDetection"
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

		// Inclusive on both ends, so 0 and 86400 pass and 86401 fails.
		return 0 <= value && value <= 86400;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof ValidityDuration))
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
		return "ValidityDuration";
	}

	public long getUpperBound()
	{
		return 86400;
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
