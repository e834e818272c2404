/*
 * Integer type limited to -60..67 inclusive with three named values; the range check and the
 * bounds getters describe the same 128-value span, and the constraint is not extensible.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class Temperature extends Asn1IntegerType 
{
	/**
	 * Paired with identifiers by index: -60 and 67 are the two range ends, and 1 is an interior
	 * named value.
	 */
	private static final long[] namedNumbers = new long[] {
		-60, 1, 67
	};

	private static final String[] identifiers = new String[] {
		"equalOrSmallerThanMinus60Deg", "oneDegreeCelsius", "equalOrGreaterThan67Deg"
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

		return -60 <= value && value <= 67;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof Temperature))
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
		return -60;
	}

	public String getTypeName()
	{
		return "Temperature";
	}

	public long getUpperBound()
	{
		return 67;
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
