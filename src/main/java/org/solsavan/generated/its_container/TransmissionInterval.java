/*
 * Integer type limited to 1..10000 inclusive, with named values only at the two ends; zero is
 * rejected by the range check, and the bounds getters report the same span of 10000 values, which
 * is not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TransmissionInterval extends Asn1IntegerType 
{
	private static final long[] namedNumbers = new long[] {
		1, 10000
	};

	private static final String[] identifiers = new String[] {
		"oneMilliSecond", "tenSeconds"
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

		// Both ends are inclusive: 1 and 10000 pass, while 0 and 10001 fail.
		return 1 <= value && value <= 10000;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof TransmissionInterval))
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
		return "TransmissionInterval";
	}

	public long getUpperBound()
	{
		return 10000;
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
