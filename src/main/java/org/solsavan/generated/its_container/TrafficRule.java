/*
 * Enumerated type with four root values 0 to 3 paired by index with the root identifiers, so 2 is
 * passToRight; isExtensible returns true, which marks the enumeration as open to values beyond
 * this root set.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1EnumeratedType;

public class TrafficRule extends Asn1EnumeratedType 
{
	private static final long[] rootValueSet = new long[] {
		0, 1, 2, 3
	};

	private static final String[] rootIdentifierSet = new String[] {
		"noPassing", "noPassingForTrucks", "passToRight", "passToLeft"
	};


	protected String[] __getRootIdentifierSet()
	{
		return rootIdentifierSet;
	}

	protected long[] __getRootValueSet()
	{
		return rootValueSet;
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof TrafficRule))
		{
			return false;
		}

		return super.equals(o);
	}

	public String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	public String getTypeName()
	{
		return "TrafficRule";
	}

	public boolean isExtensible()
	{
		return true;
	}

}
