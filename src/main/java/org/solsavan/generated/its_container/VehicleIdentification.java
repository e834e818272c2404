/*
 * Sequence of two optional components, a WMInumber and a VDS string, each created lazily on first
 * request and cached in its slot. The two-bit descriptor, the component count, the switch cases
 * and __getNbRootComponents all assume exactly two components, and isExtensible returns true.
 */
package org.solsavan.generated.its_container;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

public class VehicleIdentification extends Asn1SequenceType 
{
	/**
	 * Two bits for the two optional components; it is returned to the base class as the root
	 * optional/default descriptor.
	 */
	private BitString optionalDefaults = new BitString(2);


	protected BitString __getRootOptDefDescriptor()
	{
		return optionalDefaults;
	}
	protected void __initialize()
	{
		__initializeComponents(2);
		// Both components are marked optional, so either may be absent from a value.
		__setComponentIsOptional(0);
		__setComponentIsOptional(1);
	}

	protected Asn1Type __instantiateTypeByIndex (int __componentIndex)
	{
		switch (__componentIndex)
		{
			case 0:
			{
				Asn1Type instance = getAsn1Type(0);

				if (instance == null)
				{
					instance = new _wMInumber();
					__setComponentTypeInstance(0, instance);
				}

				return instance;
			}
			case 1:
			{
				Asn1Type instance = getAsn1Type(1);

				// Reuses an existing vDS instance, so a value set earlier is not replaced.
				if (instance == null)
				{
					instance = new _vDS();
					__setComponentTypeInstance(1, instance);
				}

				return instance;
			}
			default:
			{
				return null;
			}
		}
	}

	public boolean equals(Object o)
	{
		if (!(o instanceof VehicleIdentification))
		{
			return false;
		}

		return super.equals(o);
	}

	public String getReferenceTypeName()
	{
		return super.getTypeName();
	}

	protected int __getNbRootComponents()
	{
		return 2;
	}

	public String getTypeName()
	{
		return "VehicleIdentification";
	}

	public boolean isExtensible()
	{
		return true;
	}


	public static class _vDS extends VDS
	{
	
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	
	
		public String getTypeName()
		{
			return "vDS";
		}
	}

	public static class _wMInumber extends WMInumber
	{
	
		public String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	
	
		public String getTypeName()
		{
			return "wMInumber";
		}
	}
}
