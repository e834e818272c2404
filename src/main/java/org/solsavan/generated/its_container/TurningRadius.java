/*
 * Integer type limited to 1..255 inclusive with named values 1 and 255, paired by index with the
 * identifiers; the range check, the bounds getters and the non-extensible flag all describe the
 * same 255-value span.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public class TurningRadius extends Asn1IntegerType 
{
	private static final long[] namedNumbers = new long[] {
		1, 255
	};

	private static final String[] identifiers = new String[] {
		"point4Meters", "unavailable"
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

		// Zero is outside the range, unlike the 0..255 sub-cause types, so 0 fails this check
		// while 255, the unavailable value, passes.
		return 1 <= value && value <= 255;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof TurningRadius))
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
		return "TurningRadius";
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
