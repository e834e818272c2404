/*
 * An integer type limited to 0 to 65535 with no extension. The root-value-set check and the bound
 * getters use the same limits.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1IntegerType;

public  class DSecond extends Asn1IntegerType   {
	public DSecond()
	{
		super();
	}
	@Override
	protected boolean __isInRootValueSet()
	{
		// Both ends are included: 0 and 65535 pass, while -1 and 65536 fail. Because PER
		// extensibility is off, values outside this range fall outside the constraint.
		long value = longValue();
		return ((0L<=value) && (value<=65535L));
	}
	@Override
	protected boolean __isPerConstraintExtensible()
	{
		return false;
	}
	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof DSecond))
			return false;
		return super.equals(o);
	}
	@Override
	public long getLowerBound()	{		return (0L);	}
	@Override
	public long getUpperBound()	{		return (65535L);	}
	@Override
	public boolean isLowerBoundDefined()	{		return true;	}
	@Override
	public boolean isUpperBoundDefined()	{		return true;	}
	@Override
	public java.lang.String getTypeName()
	{
		return "DSecond";
	}
	@Override
	public java.lang.String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	}
