/*
 * Models a two-part sequence. Component 0 is a lane identifier and is required; component 1 is a
 * maneuver bit set and is the only optional component. Both are created on first access by
 * __instantiateTypeByIndex and kept in the base sequence. Every public accessor, including the
 * shortcuts for the lane number and the maneuver bits, goes through a getter that calls
 * __setComponentIsDefined before it returns the stored instance.
 */
package org.solsavan.generated.dsrc;

import com.quavavo.asn1RT.type.Asn1SequenceType;
import com.quavavo.asn1RT.type.Asn1Type;
import com.quavavo.asn1RT.util.BitString;

import java.util.BitSet;

public  class ConnectingLane extends Asn1SequenceType   {
	@Override
	protected BitString __getRootOptDefDescriptor()
	{
		BitString bstr = rootBits;
		return bstr;
	}
	@Override
	protected void __initialize()
	{
		__initializeComponents(2);
		__setComponentIsOptional(1);
	}
	@Override
	protected Asn1Type __instantiateTypeByIndex(int anIndex)
	{
		// getAsn1Type returns null until an instance is stored, so the first call builds the
		// wrapper and later calls return that same object. An unknown index returns null.
		switch(anIndex )
		 {
			case 0:
				Asn1Type lane = getAsn1Type(0);
				if(lane  == null)
				{
					lane = new _lane();
					__setComponentTypeInstance( 0 , lane );
				}
				return lane;
			case 1:
				Asn1Type maneuver = getAsn1Type(1);
				if(maneuver  == null)
				{
					maneuver = new _maneuver();
					__setComponentTypeInstance( 1 , maneuver );
				}
				return maneuver;
			default:
				return null;
		 }
	}

	public ConnectingLane()
	{
		super();

	}
	/**
	 * Holds one bit, matching the single component that __initialize marks optional.
	 */
	private 	BitString  rootBits = new BitString(1);


 /**
  * Goes through getManeuver, so even a plain read passes index 1 to __setComponentIsDefined and
  * creates the component if it is absent.
  */
 public  boolean isManeuverBitSet(int pos) 
{
		return getManeuver().get(pos);
}

public  long getLaneId() 
{
		return getLane().longValue();
}

	@Override
	protected int __getNbRootComponents()
	{
		return 2;
	}
	@Override
	public boolean equals(Object o)
	{
		// Anything that is not a ConnectingLane is rejected before the structural comparison.
		// Subclasses such as Connection._connectingLane pass this check.
		if(!(o instanceof ConnectingLane))
			return false;
		return super.equals(o);
	}
	@Override
	public java.lang.String getTypeName()
	{
		return "ConnectingLane";
	}

	public BitSet getManeuverBits()
	{
		return getManeuver().bitSetValue();
	}
	@Override
	public java.lang.String getReferenceTypeName()
	{
		return super.getTypeName();
	}


	public _lane getLane() 
	{
		__setComponentIsDefined(0);
		return (_lane)__instantiateTypeByIndex(0);
	}



	public static  class _lane extends LaneID
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "lane";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	public _maneuver getManeuver() 
	{
		__setComponentIsDefined(1);
		return (_maneuver)__instantiateTypeByIndex(1);
	}



	public static  class _maneuver extends AllowedManeuvers
	{
		@Override
		public java.lang.String getTypeName()
		{
			return "maneuver";
		}
		@Override
		public java.lang.String getReferenceTypeName()
		{
			return super.getTypeName();
		}
	}

	}
