/*
 * Non-negative integer type bounded by 4398046511103, which is 2 to the power 42 minus one, a span
 * of 2 to the power 42 values; 0 and 1 are the only named values.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TimestampIts extends Asn1IntegerType 
{
	private static final long[] namedNumbers = new long[] {
		0, 1
	};

	private static final String[] identifiers = new String[] {
		"utcStartOf2004", "oneMillisecAfterUTCStartOf2004"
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

		// The L suffix is needed because the literal is larger than Integer.MAX_VALUE; both ends
		// are inclusive.
		return 0 <= value && value <= 4398046511103L;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof TimestampIts))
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
		return "TimestampIts";
	}

	public long getUpperBound()
	{
		return 4398046511103L;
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
